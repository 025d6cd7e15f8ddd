/*
 * Passes an exit request to the channel, with the listener that receives its outcome.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IExit {

	void onExit(Activity activity, IExitCallback listener);
}
