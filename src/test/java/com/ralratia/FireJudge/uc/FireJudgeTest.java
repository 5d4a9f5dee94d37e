/*
 * Drives FireJudge only through SdkJniHelper's static entry points, as the native game does. It
 * checks the results in NativeGame's recorded calls, in the UCGameSdk log tag, in the dialogs and
 * in the float button. UC dialogs are answered by clicking their buttons and then idling the main
 * looper. Billing replaces the stub's always-unpaid billing in the one test that needs a paid
 * order, and relaunch keeps earlier splash threads out of the splash checks.
 */
package com.ralratia.FireJudge.uc;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.open.OrderInfo;
import cn.uc.gamesdk.open.PaymentInfo;
import cn.uc.gamesdk.open.UCCallbackListener;

import com.ralratia.util.SdkJniHelper;
import com.ralratia.util.SdkJniInterface;
import com.ralratia.util.ShineView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** FireJudge launched as Android would, with the native game's part played by NativeGame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FireJudgeTest.NativeGame.class)
public class FireJudgeTest {
	private ActivityController<FireJudge> controller;
	private FireJudge activity;

	@Before
	public void launch() {
		// calls is static and outlives each test, so it is emptied before every launch; relaunch
		// empties it again when it launches a second activity.
		NativeGame.calls.clear();
		// setup() runs create, start and resume, so FireJudge's start-up work is done before any
		// test body runs.
		controller = Robolectric.buildActivity(FireJudge.class).setup();
		activity = controller.get();
	}

	@Test
	public void startInitsSdkAndShowsSplash() throws Exception {
		relaunch();
		// The stub's initSdk always answers code 0, and the first message under the UCGameSdk tag
		// must report that code.
		assertTrue(ShadowLog.getLogsForTag("UCGameSdk").get(0).msg.contains(",code:0,"));
		assertTrue(content() instanceof ShineView);
	}

	@Test
	public void splashFadesBothLogosThenShowsUpdateView() throws Exception {
		relaunch();
		ShineView splash = (ShineView) content();
		// bitmapLogo is private to ShineView, so the test reads it by reflection.
		Field logo = ShineView.class.getDeclaredField("bitmapLogo");
		logo.setAccessible(true);
		assertEquals(400, ((android.graphics.Bitmap) logo.get(splash)).getWidth());
		// Polls at most 200 times at 50 ms each, about ten seconds, and idles the looper each time
		// so that a view switch posted by the splash thread runs. It stops as soon as the content
		// view changes.
		for (int i = 0; i < 200 && content() == splash; i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertEquals(200, ((android.graphics.Bitmap) logo.get(splash)).getWidth());
		assertFalse(content() instanceof ShineView);
	}

	@Test
	public void loginAnswersNativeGame() {
		SdkJniHelper.login("1");
		// Cancel makes the stub answer -10. The native game must receive this as code -1 with an
		// empty session id, and no float button may appear.
		answer(BUTTON_NEGATIVE);
		assertNull(floatButton());
		SdkJniHelper.login("1");
		answer(BUTTON_POSITIVE);
		// Both answers are compared in order; the session id in the second one is the random id
		// the stub made on Login.
		assertEquals(List.of("login -1|login cancelled|", "login 0||" + UCGameSdk.defaultSdk().getSid()),
				NativeGame.calls);
		assertNotNull(UCGameSdk.defaultSdk().getSid());
		assertNotNull(floatButton());
	}

	@Test
	public void logoutRemovesFloatButtonOnlyWhenLoggedIn() {
		SdkJniHelper.login("1");
		answer(BUTTON_POSITIVE);
		SdkJniHelper.logout();
		assertNull(floatButton());
		// With no session, the next logout gets -11 from the stub, and a float button put up by
		// hand must then stay.
		UCGameSdk.defaultSdk().createFloatButton(activity);
		UCGameSdk.defaultSdk().showFloatButton(activity, 100.0, 50.0);
		SdkJniHelper.logout();
		assertNotNull(floatButton());
	}

	@Test
	public void enterGameReportsRole() {
		SdkJniHelper.enterGame("7", "Zone 7", "r1", "Hero", "12", "x");
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSdk");
		// The expected text also fixes the field order, which follows JSONObject's insertion
		// order. server_id becomes zoneId, server_name becomes zoneName, and customInfo "x" is not
		// sent.
		assertEquals("submitExtendData loginGameRole {\"roleId\":\"r1\",\"roleName\":\"Hero\","
				+ "\"roleLevel\":\"12\",\"zoneId\":\"7\",\"zoneName\":\"Zone 7\"}",
				logs.get(logs.size() - 1).msg);
	}

	@Test
	public void unpaidPayReportsFailure() {
		pay();
		// The stub's pay answers -10 with no order; the native side must receive code -1001 with
		// this message.
		assertEquals(List.of("pay -1001|支付失败,请稍后再试！"), NativeGame.calls);
	}

	@Test
	@Config(shadows = Billing.class)
	public void paidPayReportsOrderAndCancelReportsNothing() {
		Billing.code = 0;
		pay();
		// Code 0 must report the order as one line, with Amount=6.0 coming from Billing's float 6.
		// Code -500 must send nothing, so the list holds the paid answer alone.
		Billing.code = -500;
		pay();
		assertEquals(List.of("pay 0|Order Result: OrderId=o1, Amount=6.0, PayWayId=3, PayWayName=card"),
				NativeGame.calls);
	}

	@Test
	public void exitEndsGameOnlyWhenConfirmed() {
		// Logs in first so that a float button exists, whose removal on exit can then be checked.
		SdkJniHelper.login("1");
		answer(BUTTON_POSITIVE);
		NativeGame.calls.clear();
		SdkJniHelper.exitSDK(true);
		// Continue makes the stub answer -703: nothing goes to the native game, and the activity
		// stays open.
		answer(BUTTON_NEGATIVE);
		assertTrue(NativeGame.calls.isEmpty());
		assertFalse(activity.isFinishing());
		SdkJniHelper.exitSDK(true);
		// Exit makes the stub answer -702. The native game must receive this as code 0 "success",
		// the float button must be gone and the activity must be finishing.
		answer(BUTTON_POSITIVE);
		assertEquals(List.of("exit 0|success"), NativeGame.calls);
		assertNull(floatButton());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateCallsDoNothing() {
		SdkJniHelper.upgrade("7", "Hero", "12");
		SdkJniHelper.Updating("u1");
		SdkJniHelper.Updated("u1", "100", true);
		assertTrue(NativeGame.calls.isEmpty());
	}

	@Test
	public void destroyPrintsItsLine() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		// The finally block restores standard output even if destroy throws, so later tests still
		// print.
		try {
			controller.destroy();
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("============onDestroy============="));
	}

	/** Lets earlier launches' splash threads end first, so that none switches this launch's view. */
	private void relaunch() throws InterruptedException {
		// Splash threads are recognised by their class being nested in ShineView; joining them
		// lets each one finish its run.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getEnclosingClass() == ShineView.class) {
				thread.join();
			}
		}
		// Runs the view switches those threads posted, against the old activity, before a new
		// activity is launched.
		shadowOf(getMainLooper()).idle();
		launch();
	}

	private View content() {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private View floatButton() {
		ArrayList<View> found = new ArrayList<>();
		// The stub's float button carries the text UC and sits in the activity's decor view. The
		// UC dialogs' titles are in their own windows, so they are not matched.
		activity.getWindow().getDecorView().findViewsWithText(found, "UC", View.FIND_VIEWS_WITH_TEXT);
		return found.isEmpty() ? null : found.get(0);
	}

	private void answer(int button) {
		// The dialog button reaches its listener through a Handler message, so the looper is idled
		// before any result is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}

	private void pay() {
		SdkJniHelper.pay(6, "7", "Zone 7", "r1", "Hero", "12", "x", "http://localhost/notify", "n1", 0);
	}

	/** The native game: records and logs what the Java side hands it. */
	@Implements(SdkJniInterface.class)
	public static class NativeGame {
		static final List<String> calls = new ArrayList<>();

		@Implementation
		protected static void nativeLoginCallBack(String code, String msg, String sid) {
			// sid is concatenated as given, so a null sid would appear as "null"; after a
			// cancelled login the tests expect an empty one.
			receive("login " + code + "|" + msg + "|" + sid);
		}

		@Implementation
		protected static void nativePayCallBack(String code, String msg) {
			receive("pay " + code + "|" + msg);
		}

		@Implementation
		protected static void nativeExitCallBack(String code, String msg) {
			receive("exit " + code + "|" + msg);
		}

		private static void receive(String call) {
			Log.i("NativeGame", call);
			calls.add(call);
		}
	}

	/** Billing set by the tests alone: answers the given code with an order. */
	@Implements(UCGameSdk.class)
	public static class Billing {
		/**
		 * Read when pay answers, so a test sets it before each pay call.
		 */
		static int code;

		@Implementation
		protected static UCGameSdk defaultSdk() {
			// Returns a new instance on every call, with only pay replaced; nothing set on one
			// instance, such as the activity or the session id, is seen by the next.
			return new UCGameSdk() {
				@Override
				public void pay(PaymentInfo info, UCCallbackListener<OrderInfo> listener) {
					listener.callback(code, new OrderInfo() {
						public String getOrderId() {
							return "o1";
						}

						public float getOrderAmount() {
							return 6;
						}

						public int getPayWay() {
							return 3;
						}

						public String getPayWayName() {
							return "card";
						}
					});
				}
			};
		}
	}
}
