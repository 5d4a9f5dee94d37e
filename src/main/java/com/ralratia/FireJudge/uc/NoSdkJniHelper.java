/*
 * Bridges the game's SDK requests, which arrive through the SdkJniInterface methods, to the UC
 * game SDK, and returns results through the static _loginCallBack, _payCallBack and _exitCallBack.
 * initSDK must run first: on code 0 its init callback registers logoutListener and switches the
 * activity to the shine view. Login, logout, exit and pay are posted to the UI thread, while
 * enterGame runs on the caller's thread. A successful login shows the floating button; logout
 * status 0 or exit status -702 removes it.
 */
package com.ralratia.FireJudge.uc;

import android.util.Log;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.exception.UCCallbackListenerNullException;
import cn.uc.gamesdk.exception.UCMissActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;
import cn.uc.gamesdk.open.UCLogLevel;
import cn.uc.gamesdk.open.UCOrientation;

import com.ralratia.util.SdkJniInterface;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class NoSdkJniHelper extends SdkJniInterface {
	private static final String TAG = "NoSdkJniHelper";
	private String fingerprint = "";
	private String roleid = "";
	private String rolename = "";
	private String roleLevel = "1";
	private String playerId = "";

	private String cpid = "YOUR_CP_ID";
	private String gameid = "YOUR_GAME_ID";
	private String md5key = "YOUR_MD5_KEY";
	private boolean close = true;

	// 用户退出通知回调
	UCCallbackListener<String> logoutListener = new UCCallbackListener<String>() {
		@Override
		public void callback(int statuscode, String msg) {
			String s = "游戏接收到用户退出通知。" + msg + statuscode;
			Log.e("UCGameSdk", s);
			if (statuscode == 0) {
				ucSdkDestoryFloatButton();
			}
		}
	};

	/**
	 * Sets landscape, pay history on and user switching off, then starts init with DEBUG logging.
	 * The result comes later in the callback, so this returns before init ends. If init throws or
	 * reports a nonzero code, nothing switches to the shine view.
	 */
	private void ucSdkInit() {
		// 调用sdk初始化接口
		try {
			GameParamInfo gpi = new GameParamInfo();
			gpi.setCpId(73934);
			gpi.setGameId(732962);
			gpi.setServerId(0);
			gpi.setEnablePayHistory(true);
			gpi.setEnableUserChange(false);
			gpi.setOrientation(UCOrientation.LANDSCAPE);

			UCGameSdk.defaultSdk().initSdk(FireJudge.getContext(),
					UCLogLevel.DEBUG, false, gpi,
					new UCCallbackListener<String>() {

						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSdk",
									"UCGameSdk初始化接口返回数据 msg:" + msg + ",code:"
											+ code + ",debug:" + true + "\n");
							switch (code) {
							// Attaches the logout listener to the now initialized SDK before
							// moving to the shine view.
							case 0: {

								try {
									UCGameSdk.defaultSdk().setLogoutNotifyListener(logoutListener);
								} catch (UCCallbackListenerNullException e1) {
									e1.printStackTrace();
								}
								Cocos2dxActivity.getContext().switchToShineView();
								break;
							}
							default:
								break;
							}
						}

					});

		} catch (UCCallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Posts the removal to the UI thread, whichever thread the logout notification arrives on.
	 */
	private void ucSdkDestoryFloatButton() {
		FireJudge.getContext().runOnUiThread(new Runnable() {
			public void run() {
				UCGameSdk.defaultSdk().destoryFloatButton(
						FireJudge.getContext());

			}
		});
	}

	/**
	 * The channel id and debug flag are not read; the settings come from ucSdkInit.
	 */
	@Override
	public void initSDK(String channelId, boolean isDebug) {
		Log.d(TAG, "initSDK");
		System.out.println("============1=============");
		ucSdkInit();
	}

	@Override
	public void exitSDK(boolean isExit) {

		context.runOnUiThread(new Runnable() {
			public void run() {
				try {
					UCGameSdk.defaultSdk().exitSDK(FireJudge.getContext(),
							new UCCallbackListener<String>() {

								@Override
								public void callback(int statuscode, String data) {
									switch (statuscode) {
									// isExit is not read, and only -702 acts: the button is
									// removed, the game gets "0"/"success", then the activity
									// finishes. Any other status sends no callback and keeps the
									// game running.
									case -702:
										UCGameSdk.defaultSdk().destoryFloatButton(
												FireJudge.getContext());
										SdkJniInterface._exitCallBack("0",
												"success");
										FireJudge.getContext().finish();

										break;
									default:
										break;
									}

								}
							});
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				} catch (UCMissActivityException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * serverID is not read, and the result reaches the game only through the listener below.
	 */
	@Override
	public void login(String serverID) {

		FireJudge.getContext().runOnUiThread(new Runnable() {
			public void run() {
				try {
					UCCallbackListener<String> loginCallbackListener = new UCCallbackListener<String>() {
						@Override
						public void callback(int code, String msg) {
							Log.e("UCGameSdk",
									"UCGameSdk登录接口返回数据:" + "code=" + code
											+ ",msg=" + msg);

							// Code 0 sends "0", an empty message and the session id from getSid().
							// Any other code sends "-1", the SDK message and an empty id.
							if (code == 0) {
								UCGameSdk.defaultSdk().createFloatButton(
										FireJudge.getContext());
								UCGameSdk.defaultSdk().showFloatButton(
										FireJudge.getContext(), 100.0, 50.0);
								SdkJniInterface._loginCallBack(

								String.valueOf(code), "", UCGameSdk
										.defaultSdk().getSid());
							} else {
								SdkJniInterface._loginCallBack("-1", msg, "");
							}

						}
					};

					UCGameSdk.defaultSdk().login(loginCallbackListener);
				} catch (UCCallbackListenerNullException e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void logout() {
		FireJudge.getContext().runOnUiThread(new Runnable() {

			public void run() {
				// 调用注销接口
				UCGameSdk.defaultSdk().logout();
			}
		});

	}


	/**
	 * Reports the role as "loginGameRole" data, with the server id and name sent as zoneId and
	 * zoneName; customInfo is not sent. A JSON or SDK failure is only logged.
	 */
	@Override
	public void enterGame(String server_id, String server_name, String role_id,
			String role_name, String role_level, String customInfo) {
		try {
			JSONObject jsonExData = new JSONObject();
			jsonExData.put("roleId", role_id);
			jsonExData.put("roleName", role_name);
			jsonExData.put("roleLevel", role_level);
			jsonExData.put("zoneId", server_id);
			jsonExData.put("zoneName", server_name);
			/* 上报UCSDK角色信息接口 */
			UCGameSdk.defaultSdk().submitExtendData("loginGameRole", jsonExData);

		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}

	}

	/**
	 * Only the amount, role fields, customInfo and notify URL reach PaymentInfo; server id and
	 * name, OrderNumber and optional are not read.
	 */
	@Override
	public void pay(final int amount, final String server_id,
			final String server_name, final String role_id,
			final String role_name, final String role_level,
			final String customInfo, final String rechargeNotifyUrl,
			final String OrderNumber, final int optional) {
		context.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Log.d(TAG, "pay calling...");
				try {
					// 构造支付信息
					PaymentInfo payInfo = new PaymentInfo();
					payInfo.setAmount(amount);// 充值金额
					payInfo.setRoleId(role_id);// 游戏的角色id
					payInfo.setRoleName(role_name);// 游戏角色name
					payInfo.setGrade(role_level);// 玩家的等级
					payInfo.setCustomInfo(customInfo);// 透传信息
					payInfo.setNotifyUrl(rechargeNotifyUrl); // 支付回调地址

					System.out
							.println("============17============="
									+ customInfo);
					// 调用支付接口（传入支付信息并且设置Callback函数
					UCGameSdk.defaultSdk().pay(payInfo,
							new UCCallbackListener<OrderInfo>() {

								@Override
								public void callback(int code, OrderInfo orderInfo) {

									try {
										// Code 0 sends "0" and a summary, which is null if no
										// OrderInfo came. Example: order A1 for 6.0 through pay
										// way 3 named X gives "Order Result: OrderId=A1,
										// Amount=6.0, PayWayId=3, PayWayName=X".
										if (code == 0) {
											String orderSummary = null;
											if (null != orderInfo) {
												String orderId = orderInfo
														.getOrderId();// 订单id
												float orderAmount = orderInfo
														.getOrderAmount();// 支付金额
												int payWayId = orderInfo
														.getPayWay();// 获取支付渠道id
												String payWayName = orderInfo
														.getPayWayName();// 获取支付渠道名称

												orderSummary = "Order Result: OrderId="
														+ orderId
														+ ", Amount="
														+ orderAmount
														+ ", PayWayId="
														+ payWayId
														+ ", PayWayName="
														+ payWayName;

												Log.d(TAG, orderSummary);
											} else {
												Log.e(TAG,
														"Received empty order result");
											}
											SdkJniInterface._payCallBack(
													String.valueOf(code),
													orderSummary);
										} else if (code != -500) {
											SdkJniInterface._payCallBack(
													"-1001", "支付失败,请稍后再试！");

										}
									} catch (Throwable e) {
										Log.e(TAG, e.getMessage(), e);
									}
								}
							});
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(TAG, e.getMessage(), e);
				}

			}
		});

	}

	@Override
	public void upgrade(String server_id, String role_name, String role_Level) {

	}

	@Override
	public void Updating(String updateDataId) {
		try {
			Map<String, String> pMap = new HashMap<String, String>();
			pMap.put("updateDataId", updateDataId);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void Updated(String updateDataId, String updateProgress,
			boolean updateIsSuccess) {
	}
}
