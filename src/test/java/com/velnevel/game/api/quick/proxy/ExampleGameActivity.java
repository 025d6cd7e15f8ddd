/*
 * Registers its user and pay listeners in LHCallbackListener before calling the activity proxy's
 * onCreate, so results delivered during or after that call find their listeners in place. Each
 * forwarded lifecycle method runs the framework's super call first, then hands this activity to
 * the proxy.
 */
package com.velnevel.game.api.quick.proxy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IAdapter;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserCallback;

/**
 * Plays the Unity game's activity: gets the channel's proxies from GameApi, hands in its
 * listeners, forwards its lifecycle and asks the exit proxy on back. Its listeners log what
 * they receive under TAG.
 */
public class ExampleGameActivity extends Activity {

	public static final String TAG = "ExampleGame";

	private IAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// GameApi caches the adapter, so every activity instance in the process gets the same
		// adapter and proxies.
		adapter = GameApi.getInstance().GetAdapter();
		// Replaces any user listener an earlier activity registered, since LHCallbackListener
		// keeps only one of each kind.
		LHCallbackListener.getInstance().setUserListener(new IUserCallback() {
			@Override
			public void onLogin(int code, LHUser user) {
				// getSid is null for cancelled or failed logins, so those lines read "login 4
				// null" or "login 3 null".
				Log.i(TAG, "login " + code + " " + user.getSid());
			}

			@Override
			public void onLogout(int code, LHUser user) {
				Log.i(TAG, "logout " + code);
			}
		});
		LHCallbackListener.getInstance().setPayListener(new IHandleCallback() {
			@Override
			public void onFinished(LHResult result) {
				Log.i(TAG, "pay " + result.getCode());
			}
		});
		// The init result arrives here and is logged as init 0 on success or init 1 on failure;
		// the trailing null is the extra parameter.
		adapter.activityProxy().onCreate(this, new IInitCallback() {
			@Override
			public void onFinished(LHResult result) {
				Log.i(TAG, "init " + result.getCode());
			}
		}, null);
	}

	@Override
	protected void onStart() {
		super.onStart();
		adapter.activityProxy().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		adapter.activityProxy().onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		adapter.activityProxy().onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		adapter.activityProxy().onStop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		adapter.activityProxy().onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.activityProxy().onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		adapter.activityProxy().onNewIntent(this, intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		adapter.activityProxy().onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// No super call, so a back press does not finish the activity by itself; the exit proxy
		// handles it, and this callback only logs exit true or exit false.
		adapter.exitProxy().onExit(this, new IExitCallback() {
			@Override
			public void onExit(boolean exit) {
				Log.i(TAG, "exit " + exit);
			}
		});
	}
}
