/*
 * Keeps one listener of each kind (init, user, pay, exit) in a single process-wide instance; the
 * game sets them and the channel side reads them back to deliver results. Each setter replaces the
 * earlier listener, and each getter answers null until its setter has run.
 */
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserCallback;

/**
 * Holds the game's listeners; the channel's notifiers report through them.
 */
public class LHCallbackListener {

	/**
	 * Built when the class loads, so getInstance needs no lock and always returns this same
	 * object.
	 */
	private static final LHCallbackListener instance = new LHCallbackListener();

	private IInitCallback initListener;

	private IUserCallback userListener;

	private IHandleCallback payListener;

	private IExitCallback exitListener;

	public static LHCallbackListener getInstance() {
		return instance;
	}

	public void setInitListener(IInitCallback listener) {
		initListener = listener;
	}

	public IInitCallback getInitCallback() {
		return initListener;
	}

	public void setUserListener(IUserCallback listener) {
		userListener = listener;
	}

	public IUserCallback getUserListener() {
		return userListener;
	}

	public void setPayListener(IHandleCallback listener) {
		payListener = listener;
	}

	public IHandleCallback getPayListener() {
		return payListener;
	}

	public void setExitListener(IExitCallback listener) {
		exitListener = listener;
	}

	public IExitCallback getExitListener() {
		return exitListener;
	}
}
