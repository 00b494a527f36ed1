/*
 * Checks that the package's launch intent opens SplashyActivity, that the splash finishes by
 * itself within a wall-clock window, and that the activity it then starts resolves to MyGallery.
 */
package com.priralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashyActivityTest {
    @Test
    public void splashHandsOnToTheGalleryOnceItsTimeIsUp() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launch intent comes from the manifest's launcher entry, so this also checks the
        // manifest.
        Intent launch = pm.getLaunchIntentForPackage("com.priralia");
        assertEquals(SplashyActivity.class.getName(), launch.getComponent().getClassName());

        SplashyActivity splash = Robolectric.buildActivity(SplashyActivity.class, launch).setup().get();
        // 4500 ms leaves 1500 ms of slack over the 3000 ms named in the assertion message.
        long deadline = System.currentTimeMillis() + 4500;
        assertFalse(splash.isFinishing());
        // The loop polls real time every 50 ms and never advances Robolectric's looper clock, so
        // it can only end early if the splash finishes from work driven by real time.
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue("the splash outlasts its 3000 ms", splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Resolving through the package manager accepts either an explicit component or an action
        // that MyGallery's intent filter matches.
        assertEquals(MyGallery.class.getName(), pm.resolveActivity(next, 0).activityInfo.name);
    }
}
