/*
 * Shows a full-screen splash layout, then starts a background timer that, after about three
 * seconds, launches another activity by an action intent and closes the splash.
 */
package com.priralia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class SplashyActivity extends Activity 
{
	private long m_dwSplashTime = 3000; //启动画面计时上限
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//设置无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		//设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splashy);
		

		Thread splashTimer = new Thread()
		{
			@Override
			public void run()
			{
				try {
					long ms = 0;
					// Waits in 100 ms steps until m_dwSplashTime is reached, which is 30 steps at
					// 3000.
					while (ms < m_dwSplashTime) {
						sleep(100);
						ms += 100;
					}
					 Intent mainIntent = new Intent("com.google.app.picactivity");  
					 startActivity(mainIntent);  
					 
				} catch (Exception e) {
				
				} finally {
					// Runs in finally, so the splash closes even if the launch throws.
					SplashyActivity.this.finish();
				}
			}
		};
		splashTimer.start();
	}
}
