package com.velnevel.game.api;

import com.velnevel.game.api.connector.IAdapter;
import com.velnevel.game.api.quick.proxy.LHAdapter;

/**
 * The game's entry point. The channel adapter is created once, on first use, so every caller gets
 * the same proxies. First touch it on the main thread: the activity proxy's Handler binds there.
 */
public class GameApi {

	private static GameApi instance;

	private IAdapter adapter;

	public static synchronized GameApi getInstance() {
		if (instance == null) {
			instance = new GameApi();
		}
		return instance;
	}

	public synchronized IAdapter GetAdapter() {
		if (adapter == null) {
			adapter = new LHAdapter();
		}
		return adapter;
	}
}
