/*
 * Shows a splash screen: a logo centred on white, scaled to a 1280-pixel design width, drawn with
 * an alpha that startShine changes from a background thread. First the logo from the asset named
 * by the "shine_logo" text fades in and out. Then otherlogo.png does the same if it loads, and the
 * activity switches to the update view on the UI thread.
 */
package com.ralratia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ShineView extends View
{
	private static final String TAG = "UpdateView";
	private final Bitmap bitmapPlatform = null;
	private Bitmap bitmapLogo =null ;

	/**
	 * Set by the fade thread and read in onDraw, always within 1 to 255.
	 */
	private int mAlpha = 1;

	private final Rect rtDst = new Rect();
	private final Paint paint = new Paint();
	public ShineView(Context in_context) {
		super(in_context);
		bitmapLogo= Device.getImageFromAssetsFile(TextManager
				.getText("shine_logo"));
		 
		Log.d(TAG, "ShineView");
	}
	
	public void startShine(){
		new Thread() {
			public void run() {
				try {
					// Steps of 7 every 33 ms: fade-in 1, 8, ..., 253 and fade-out 255, 248, ...,
					// 3, 37 frames each, about 1.2 s.
					for (int i = 1; i < 256; i = i + 7) {
						mAlpha = i;
						// invalidate must run on the UI thread, so each frame is posted there
						// while this thread only sets the alpha and sleeps.
						Cocos2dxActivity.getContext().runOnUiThread(
								new Runnable() {
									public void run() {
										invalidate();
									}
								});
						Thread.sleep(33);
					}
					for (int i = 255; i > 0; i = i - 7) {
						mAlpha = i;
						Cocos2dxActivity.getContext().runOnUiThread(
								new Runnable() {
									public void run() {
										invalidate();
									}
								});
						Thread.sleep(33);
					}
					bitmapLogo = Device
							.getImageFromAssetsFile("otherlogo.png");
					if (bitmapLogo != null) {
						for (int i = 1; i < 256; i = i + 7) {
							mAlpha = i;
							Cocos2dxActivity.getContext().runOnUiThread(
									new Runnable() {
										public void run() {
											invalidate();
										}
									});
							Thread.sleep(33);
						}
						for (int i = 255; i > 0; i = i - 7) {
							mAlpha = i;
							Cocos2dxActivity.getContext().runOnUiThread(
									new Runnable() {
										public void run() {
											invalidate();
										}
									});
							Thread.sleep(33);
						}
					}
					// Reached after the first logo alone if otherlogo.png fails to load. An
					// exception, such as an interrupted sleep, skips the switch.
					Cocos2dxActivity.getContext().runOnUiThread(new Runnable() {
						public void run() {
							Cocos2dxActivity.getContext().switchToUpdateView();
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		float height = canvas.getHeight();
		float width = canvas.getWidth();
		// Example: on a 1920x1080 canvas the scale is 1.5, so a 400x200 logo is drawn 600x300 at
		// (660, 390).
		float scaleApp=width / 1280;

		if(bitmapLogo != null){
			float appheight=bitmapLogo.getHeight();
			float appwidth = bitmapLogo.getWidth();
			float appx = (width-appwidth * scaleApp) / 2;
			float appy= (height-appheight * scaleApp)/ 2;
			rtDst.set((int) appx, (int) appy,
					(int) (appwidth * scaleApp + appx),
					(int) (appheight*scaleApp + appy));
			paint.setAlpha(mAlpha);
			// A null source rect draws the whole bitmap into rtDst.
			canvas.drawBitmap(bitmapLogo, null, rtDst, paint);
		}
	}
}
