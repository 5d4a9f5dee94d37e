/*
 * Stand-in for the UC game SDK (sign-in and billing service), which is not rebuilt here: plain
 * dialogs sign in and exit, a plain button floats over the game, and billing always answers unpaid.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;

import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSdk {
	private static final UCGameSdk sdk = new UCGameSdk();
	private Activity activity;
	private UCCallbackListener<String> logoutListener;
	private String sid;
	private Button floatButton;

	public static UCGameSdk defaultSdk() {
		return sdk;
	}

	/**
	 * The log level, debug flag and game ids in info are ignored, and start-up reports success at
	 * once without reaching any service, unlike the real SDK, which needs those ids to start.
	 */
	public void initSdk(Activity activity, UCLogLevel logLevel, boolean debug, GameParamInfo info,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		checkListener(listener);
		this.activity = activity;
		listener.callback(0, "init ok");
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		checkListener(listener);
		logoutListener = listener;
	}

	public void login(final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException {
		checkListener(listener);
		new AlertDialog.Builder(activity).setTitle("UC")
				.setPositiveButton("Login", (dialog, which) -> {
					// The session id is a random UUID made on the device, so no server can check
					// it, unlike the real SDK, whose session id comes from UC's sign-in service.
					sid = UUID.randomUUID().toString();
					listener.callback(0, "login ok");
				})
				.setNegativeButton("Cancel", (dialog, which) -> listener.callback(-10, "login cancelled"))
				.show();
	}

	public String getSid() {
		return sid;
	}

	public void logout() {
		if (sid == null) {
			logoutListener.callback(-11, "not logged in");
		} else {
			sid = null;
			logoutListener.callback(0, "logged out");
		}
	}

	public void createFloatButton(Activity activity) {
		destoryFloatButton(activity);
		floatButton = new Button(activity);
		floatButton.setText("UC");
	}

	public void showFloatButton(Activity activity, double x, double y) {
		floatButton.setX((float) x);
		floatButton.setY((float) y);
		((ViewGroup) activity.getWindow().getDecorView()).addView(floatButton);
	}

	public void destoryFloatButton(Activity activity) {
		((ViewGroup) activity.getWindow().getDecorView()).removeView(floatButton);
	}

	public void exitSDK(Activity activity, final UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCMissActivityException {
		checkListener(listener);
		if (activity == null) {
			throw new UCMissActivityException();
		}
		new AlertDialog.Builder(activity).setTitle("UC")
				.setPositiveButton("Exit", (dialog, which) -> listener.callback(-702, "exit"))
				.setNegativeButton("Continue", (dialog, which) -> listener.callback(-703, "continue"))
				.show();
	}

	/** No billing service is to be had here: every payment answers unpaid, with no order. */
	public void pay(PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
		listener.callback(-10, null);
	}

	public void submitExtendData(String type, JSONObject data) {
		Log.d("UCGameSdk", "submitExtendData " + type + " " + data);
	}

	private static void checkListener(Object listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}
}
