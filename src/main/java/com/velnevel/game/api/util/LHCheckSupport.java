package com.velnevel.game.api.util;

import com.velnevel.game.api.connector.ICheckSupport;

/**
 * Tells the game which optional features the channel supports; the activity proxy sets it.
 */
public class LHCheckSupport {

	private static ICheckSupport checkSupport;

	public static void setCheckSupport(ICheckSupport support) {
		checkSupport = support;
	}

	public static ICheckSupport getCheckSupport() {
		return checkSupport;
	}
}
