/*
 * Receives the outcome of an exit request as a single boolean.
 */
package com.velnevel.game.api.connector;

public interface IExitCallback {

	void onExit(boolean exit);
}
