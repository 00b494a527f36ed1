/*
 * Robolectric tests for MyGallery and its adapter. Each test starts from a fresh activity built in
 * the @Before method. shownPicture reads which resource the switcher's current ImageView was
 * loaded from. The tests check the initial picture, how selections past 148 wrap around, which
 * positions the adapter opens, and how decodeSampled scales images down.
 */
package com.priralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyGalleryTest {
    private MyGallery gallery;

    @Before
    public void openTheGalleryAsTheSplashDoes() {
        // setup() takes the activity through create, start and resume, so the layout, adapter and
        // listener are all in place.
        gallery = Robolectric.buildActivity(MyGallery.class, new Intent("com.google.app.picactivity")).setup().get();
        // Runs work queued on the main looper, such as the first selection callback, before any
        // test reads the switcher.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int shownPicture() {
        ImageSwitcher switcher = gallery.findViewById(R.id.ImageSwitcher);
        // The shadow reports the resource id the drawable was created from, which is the value
        // onItemSelected passed to setImageResource.
        return shadowOf(((ImageView) switcher.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void stripRunsOnPast148AndTheSelectedThumbnailShowsInTheSwitcher() {
        Gallery strip = gallery.findViewById(R.id.gallery);
        assertEquals(R.drawable.a001, shownPicture());

        // Position 150 lies beyond the 148 pictures but still yields a decoded thumbnail.
        ImageView thumbnail = (ImageView) strip.getAdapter().getView(150, null, strip);
        assertNotNull(((BitmapDrawable) thumbnail.getDrawable()).getBitmap());

        // 150 % 148 = 2, so the switcher should show a003.
        strip.setSelection(150);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.a003, shownPicture());
    }

    @Test
    public void positionsWrapAroundThe148Pictures() {
        List<Integer> opened = new ArrayList<>();
        // The anonymous subclass records every position passed to openPicture and then defers to
        // the adapter.
        GalleryAdapter adapter = new GalleryAdapter(gallery) {
            @Override
            public InputStream openPicture(int p) {
                opened.add(p);
                return super.openPicture(p);
            }
        };
        adapter.getView(150, null, null);
        adapter.getView(-1, null, null);
        // Both ends wrap: 150 becomes 2, and -1 becomes 147, the last picture.
        assertEquals(List.of(2, 147), opened);
    }

    @Test
    public void sampleSizeIsTheLongSideOverTheTargetInTenthsRoundedUp() throws Exception {
        GalleryAdapter adapter = new GalleryAdapter(gallery);
        // a001 is 120 x 160: 160 / 4 = 40 gives 4
        assertSize(30, 40, adapter.decodeSampled(gallery.getResources().openRawResource(R.drawable.a001), 3, 4));
        // 875 / 35 = 25 rounds up to 3
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Builds an 875 x 100 PNG in memory, so the test needs no extra resource.
        ImageIO.write(new BufferedImage(875, 100, BufferedImage.TYPE_INT_RGB), "png", png);
        // With a sample size of 3, the sizes are 875 / 3 = 291 and 100 / 3 = 33 after integer
        // division.
        assertSize(291, 33, adapter.decodeSampled(new ByteArrayInputStream(png.toByteArray()), 35, 46));
        // smaller than the target: whole, not nothing
        assertSize(120, 160, adapter.decodeSampled(gallery.getResources().openRawResource(R.drawable.a001), 350, 460));
        // a stream that runs one way: the bounds pass must not use it up
        assertSize(291, 33, adapter.decodeSampled(new BufferedInputStream(new ByteArrayInputStream(png.toByteArray())), 35, 46));
    }

    /**
     * Comparing one "WxH" string means a failure reports both dimensions together.
     */
    private static void assertSize(int w, int h, Bitmap bitmap) {
        assertEquals(w + "x" + h, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
