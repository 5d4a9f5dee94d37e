/*
 * Routes each static call from the native game, with its arguments unchanged, to the one
 * SdkJniInterface handed to initSDK. initSDK must run first: until it does, sdk is null and every
 * other method throws NullPointerException.
 */
package com.ralratia.util;

/**
 * Static entry points that the native game calls; each hands on to the helper kept by initSDK.
 */
public class SdkJniHelper {
	/**
	 * Shared by every entry point; a later initSDK call replaces it.
	 */
	private static SdkJniInterface sdk;

	public static void initSDK(SdkJniInterface helper, String channelId, boolean isDebug) {
		// Set before the helper's own initSDK runs, so a call back into this class during that run
		// already finds the helper.
		sdk = helper;
		sdk.initSDK(channelId, isDebug);
	}

	public static void login(String serverID) {
		sdk.login(serverID);
	}

	public static void logout() {
		sdk.logout();
	}

	public static void exitSDK(boolean isExit) {
		sdk.exitSDK(isExit);
	}

	public static void enterGame(String server_id, String server_name, String role_id,
			String role_name, String role_level, String customInfo) {
		sdk.enterGame(server_id, server_name, role_id, role_name, role_level, customInfo);
	}

	public static void pay(int amount, String server_id, String server_name, String role_id,
			String role_name, String role_level, String customInfo, String rechargeNotifyUrl,
			String OrderNumber, int optional) {
		sdk.pay(amount, server_id, server_name, role_id, role_name, role_level, customInfo,
				rechargeNotifyUrl, OrderNumber, optional);
	}

	public static void upgrade(String server_id, String role_name, String role_Level) {
		sdk.upgrade(server_id, role_name, role_Level);
	}

	public static void Updating(String updateDataId) {
		sdk.Updating(updateDataId);
	}

	public static void Updated(String updateDataId, String updateProgress, boolean updateIsSuccess) {
		sdk.Updated(updateDataId, updateProgress, updateIsSuccess);
	}
}
