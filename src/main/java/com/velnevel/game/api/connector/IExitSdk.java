/*
 * One notification method, onExitSdk, with no arguments and no result.
 */
package com.velnevel.game.api.connector;

public interface IExitSdk {

	void onExitSdk();
}
