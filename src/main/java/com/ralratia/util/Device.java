/*
 * Decodes an image from the app's assets through the asset manager of the running cocos2d-x
 * activity.
 */
package com.ralratia.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Device {
	/** The bitmap in the app's assets under that name, or null when it can't be read. */
	public static Bitmap getImageFromAssetsFile(String fileName) {
		// Try-with-resources closes the stream whether decoding succeeds or throws.
		try (InputStream is = Cocos2dxActivity.getContext().getAssets().open(fileName)) {
			return BitmapFactory.decodeStream(is);
		} catch (Exception e) {
			return null;
		}
	}
}
