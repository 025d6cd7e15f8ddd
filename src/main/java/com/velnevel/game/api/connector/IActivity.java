/*
 * Lifecycle hooks the game's activity forwards to the channel, each taking the activity that
 * raised it.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

public interface IActivity {

	/**
	 * Receives the init listener and an opaque extra parameter; afterOnCreate takes the same three
	 * arguments.
	 */
	void onCreate(Activity activity, IInitCallback listener, Object extParams);

	void afterOnCreate(Activity activity, IInitCallback listener, Object extParams);

	/**
	 * Returns a boxed Boolean, so an implementation may return null and a caller that unboxes it
	 * must allow for that.
	 */
	Boolean needAfterCreate();

	void onStart(Activity activity);

	void onResume(Activity activity);

	void onPause(Activity activity);

	void onStop(Activity activity);

	void onRestart(Activity activity);

	void onDestroy(Activity activity);

	void onNewIntent(Activity activity, Intent intent);

	void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

	void onConfigurationChanged(Activity activity, Configuration newConfig);

	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
