/*
 * Declares what a channel helper must do for the native game and carries its results back. A
 * helper calls _loginCallBack, _payCallBack or _exitCallBack, and each passes a code, a message
 * and, for login, a session id to a native method. Those native methods need the game's native
 * library loaded; the test replaces them with its NativeGame shadow.
 */
package com.ralratia.util;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * What a channel's SDK helper does for the native game, and the way its answers go back to it.
 */
public abstract class SdkJniInterface {
	/**
	 * Read once when the helper is built and never refreshed, so it keeps whichever activity was
	 * current at that moment.
	 */
	protected Cocos2dxActivity context = Cocos2dxActivity.getContext();

	public abstract void initSDK(String channelId, boolean isDebug);

	public abstract void exitSDK(boolean isExit);

	public abstract void login(String serverID);

	public abstract void logout();

	public abstract void enterGame(String server_id, String server_name, String role_id,
			String role_name, String role_level, String customInfo);

	public abstract void pay(int amount, String server_id, String server_name, String role_id,
			String role_name, String role_level, String customInfo, String rechargeNotifyUrl,
			String OrderNumber, int optional);

	public abstract void upgrade(String server_id, String role_name, String role_Level);

	public abstract void Updating(String updateDataId);

	public abstract void Updated(String updateDataId, String updateProgress, boolean updateIsSuccess);

	public static void _loginCallBack(String code, String msg, String sid) {
		nativeLoginCallBack(code, msg, sid);
	}

	public static void _payCallBack(String code, String msg) {
		nativePayCallBack(code, msg);
	}

	public static void _exitCallBack(String code, String msg) {
		nativeExitCallBack(code, msg);
	}

	private static native void nativeLoginCallBack(String code, String msg, String sid);

	private static native void nativePayCallBack(String code, String msg);

	private static native void nativeExitCallBack(String code, String msg);
}
