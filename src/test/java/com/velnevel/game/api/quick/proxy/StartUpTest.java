/*
 * Checks what happens from the game activity's create through to exit: the init result, the
 * feature-support answers, lifecycle forwarding to the SDK and both exit paths. Each test clears
 * the log and builds a new activity that has run onCreate only, so the init message is the first
 * thing the game logs. logs() is shared with the other test classes in this package.
 */
package com.velnevel.game.api.quick.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.util.LHCheckSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	private ActivityController<ExampleGameActivity> controller;

	/**
	 * Reads Robolectric's captured log for one tag and keeps the messages in the order they were
	 * written.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Before
	public void startGame() {
		ShadowLog.clear();
		controller = Robolectric.buildActivity(ExampleGameActivity.class).create();
	}

	@Test
	public void initResultReachesTheGame() {
		// The proxy's onCreate leaves the channel in landscape, and init success reaches the game
		// as code 0.
		assertTrue(QuickSDK.getInstance().isLandScape());
		assertEquals(Arrays.asList("init 0"), logs(ExampleGameActivity.TAG));

		// A later init failure reaches the game as code 1, second in the log, and the proxy also
		// logs its own failure line.
		QuickSDK.getInstance().getInitNotifier().onFailed("failed", "");
		assertEquals("init 1", logs(ExampleGameActivity.TAG).get(1));
		assertTrue(logs(LHActivityProxy.TAG).contains("初始化失败"));
	}

	@Test
	public void checkSupportAnswersLogoutOnly() {
		// The proxy registers this during onCreate; of the six answers, only logout is reported as
		// supported.
		ICheckSupport support = LHCheckSupport.getCheckSupport();
		assertTrue(support.isSupportLogout());
		assertFalse(support.isSupportUserCenter() || support.isSupportOfficialPlacard() || support.isSupportBBS()
				|| support.isSupportShowOrHideToolbar() || support.isAntiAddictionQuery());
	}

	@Test
	public void lifecycleReachesTheSdk() {
		// restart() runs onRestart and then onStart, which is why onStart appears twice in the
		// expected list.
		controller.start().resume().pause().stop().restart().newIntent(new Intent());
		// Called directly with arbitrary codes and null data; the test checks only that the call
		// is forwarded.
		controller.get().onActivityResult(1, 2, null);
		controller.destroy();
		assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onNewIntent", "onActivityResult", "onDestroy"), logs(Sdk.TAG));
	}

	@Test
	public void exitThroughTheChannelDialog() {
		// With the channel's own exit dialog, the back press leads to exit true, and a failure
		// from the exit notifier leads to exit false.
		QuickSDK.getInstance().setShowExitDialog(true);
		controller.get().onBackPressed();
		QuickSDK.getInstance().getExitNotifier().onFailed("failed", "");
		assertEquals(Arrays.asList("init 0", "exit true", "exit false"), logs(ExampleGameActivity.TAG));
	}

	@Test
	public void exitThroughTheProxyDialog() {
		QuickSDK.getInstance().setShowExitDialog(false);
		controller.get().onBackPressed();
		// Without the channel's dialog, the proxy shows its own AlertDialog, which the test
		// identifies by its title.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏", shadowOf(dialog).getTitle());
		// The positive button reports exit true; idling the main looper runs the click's work
		// before the next back press.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		controller.get().onBackPressed();
		// The neutral button reports exit false.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("init 0", "exit true", "exit false"), logs(ExampleGameActivity.TAG));
	}
}
