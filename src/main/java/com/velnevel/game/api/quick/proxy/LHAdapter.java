/*
 * Builds one proxy of each kind when the adapter is constructed and returns that same object on
 * every call, so any state a proxy keeps survives between calls.
 */
package com.velnevel.game.api.quick.proxy;

import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.IAdapter;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExtend;

/**
 * The QuickSDK channel's adapter: one instance of each proxy.
 */
public class LHAdapter implements IAdapter {

	/**
	 * Typed as the concrete class; tests cast activityProxy() back to LHActivityProxy to reach its
	 * SetPayPrice and GetIp methods.
	 */
	private final LHActivityProxy activityProxy = new LHActivityProxy();

	private final LHExitProxy exitProxy = new LHExitProxy();

	private final LHExtendProxy extendProxy = new LHExtendProxy();

	@Override
	public IActivity activityProxy() {
		return activityProxy;
	}

	@Override
	public IExit exitProxy() {
		return exitProxy;
	}

	@Override
	public IExtend extendProxy() {
		return extendProxy;
	}
}
