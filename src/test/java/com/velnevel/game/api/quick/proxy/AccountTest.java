/*
 * Drives login, logout, account-switch and real-name results through the channel's notifiers and
 * checks what the game activity and the Unity bridge log. Each test starts a fresh game activity
 * with channel type 0 and then clears the log, so the startup init message never appears in the
 * compared lists. A login result is checked as the code and sid the user listener logs, where the
 * sid joins token and uid with LHStaticValue.demiSplit.
 */
package com.velnevel.game.api.quick.proxy;

import static com.velnevel.game.api.quick.proxy.StartUpTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cilugame.h1.UnityCallbackWrapper;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;
import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHStaticValue;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	private ExampleGameActivity activity;

	@Before
	public void startGame() {
		// Set before the activity is built, so the proxy's onCreate runs with channel type 0.
		Extend.getInstance().setChannelType(0);
		activity = Robolectric.buildActivity(ExampleGameActivity.class).create().get();
		ShadowLog.clear();
	}

	private static UserInfo user(String token, String uid) {
		UserInfo info = new UserInfo();
		info.setToken(token);
		info.setUID(uid);
		return info;
	}

	private static void login() {
		// Calls the notifier the proxy registered at create, as the channel would after its login
		// screen; token abc and uid 42 give the sid abc|42.
		QuickSDK.getInstance().getLoginNotifier().onSuccess(user("abc", "42"));
	}

	@Test
	public void loginResultsReachTheGame() {
		login();
		QuickSDK.getInstance().getLoginNotifier().onCancel();
		QuickSDK.getInstance().getLoginNotifier().onFailed("failed", "");
		// Codes follow call order: success gives 2, cancel 4 and failure 3; the last two carry a
		// user whose sid is null.
		assertEquals(Arrays.asList("login 2 abc" + LHStaticValue.demiSplit + "42", "login 4 null", "login 3 null"),
				logs(ExampleGameActivity.TAG));
	}

	@Test
	public void channelRealNameGoesToUnity() throws Exception {
		Extend.getInstance().setChannelType(24);
		// This answer carries uid, age and realName; the message expected at Unity keeps age and
		// realName and adds needJudgeChannelRealName true, without the uid.
		Extend.getInstance().setFunctionAnswer(105, new JSONObject("{\"uid\":\"42\",\"age\":20,\"realName\":true}"));
		login();
		assertEquals(Arrays.asList("realName 0 {\"needJudgeChannelRealName\":true,\"age\":20,\"realName\":true}"),
				logs(UnityCallbackWrapper.TAG));
	}

	@Test
	public void realNameIsSentOnlyWhenComplete() throws Exception {
		Extend.getInstance().setChannelType(24);
		// This answer has no age, so nothing reaches Unity for this login.
		Extend.getInstance().setFunctionAnswer(105, new JSONObject("{\"uid\":\"42\",\"realName\":true}"));
		login();
		// A null answer marks function 105 unsupported, so the next login logs the proxy's
		// unsupported message instead.
		Extend.getInstance().setFunctionAnswer(105, null);
		login();
		assertTrue(logs(LHActivityProxy.TAG).contains("渠道不支持实名注册"));
		// With channel type 7, even a complete answer sends nothing to Unity, so across all three
		// logins the Unity log stays empty.
		Extend.getInstance().setChannelType(7);
		Extend.getInstance().setFunctionAnswer(105, new JSONObject("{\"uid\":\"42\",\"age\":20,\"realName\":true}"));
		login();
		assertEquals(0, logs(UnityCallbackWrapper.TAG).size());
	}

	@Test
	public void logoutResultsReachTheGame() {
		QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		QuickSDK.getInstance().getLogoutNotifier().onFailed("failed", "");
		assertEquals(Arrays.asList("logout 11", "logout 12"), logs(ExampleGameActivity.TAG));
	}

	@Test
	public void switchAccountLogsInTheNewUser() {
		// Only a successful switch reaches the game, as a login with code 2 and sid new|7; failure
		// and cancel log nothing.
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user("new", "7"));
		QuickSDK.getInstance().getSwitchAccountNotifier().onFailed("failed", "");
		QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		assertEquals(Arrays.asList("login 2 new" + LHStaticValue.demiSplit + "7"), logs(ExampleGameActivity.TAG));
	}

	@Test
	public void subChannelIdIsTheChannelType() {
		// getSubChannelId answers the channel type written as a decimal string.
		Extend.getInstance().setChannelType(1024);
		assertEquals("1024", GameApi.getInstance().GetAdapter().extendProxy().getSubChannelId(activity));
	}
}
