/*
 * Hands out the three channel proxies: activity lifecycle, exit and extended features.
 */
package com.velnevel.game.api.connector;

public interface IAdapter {

	IActivity activityProxy();

	IExit exitProxy();

	IExtend extendProxy();
}
