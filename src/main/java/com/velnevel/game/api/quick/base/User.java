/*
 * Holds, in one instance built at class load, the last LHRole given to setLastRoleData; it is null
 * until then, and each call replaces the previous role.
 */
package com.velnevel.game.api.quick.base;

import com.velnevel.game.api.common.LHRole;

/**
 * Keeps the role last submitted by the game.
 */
public class User {

	private static final User instance = new User();

	private LHRole lastRoleData;

	public static User getInstance() {
		return instance;
	}

	public LHRole getLastRoleData() {
		return lastRoleData;
	}

	public void setLastRoleData(LHRole roleData) {
		lastRoleData = roleData;
	}
}
