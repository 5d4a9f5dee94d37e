/*
 * Starts the Cocos2d-x activity, then after its base setup hands a new NoSdkJniHelper to
 * SdkJniHelper.initSDK with channel "0" and debug off.
 */
package com.ralratia.FireJudge.uc;

import android.os.Bundle;

import com.ralratia.util.SdkJniHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FireJudge extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		NoSdkJniHelper msdk = new NoSdkJniHelper();
		SdkJniHelper.initSDK(msdk, "0", false);
	}

	@Override
	protected void onDestroy() {
		System.out.println("============onDestroy=============");

		super.onDestroy();

	}

}
