/*
 * Stand-in for the cocos2d-x engine's activity. The engine's GL view, its renderer, the update
 * screen and the native game are not rebuilt here: this keeps the running activity and switches
 * between the splash and a plain view in place of the update screen.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralratia.util.ShineView;

public class Cocos2dxActivity extends Activity {
	private static Cocos2dxActivity sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Cocos2dxActivity getContext() {
		return sContext;
	}

	public void switchToShineView() {
		ShineView shineView = new ShineView(this);
		setContentView(shineView);
		shineView.startShine();
	}

	public void switchToUpdateView() {
		setContentView(new View(this));
	}
}
