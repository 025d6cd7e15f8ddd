package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Stand-in for QuickSDK's User (the channel SDK is not served here): keeps the last role info.
 */
public class User {

	private static final User instance = new User();

	private GameRoleInfo gameRoleInfo;

	private boolean createRole;

	public static User getInstance() {
		return instance;
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo info, boolean isCreateRole) {
		gameRoleInfo = info;
		createRole = isCreateRole;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public boolean isCreateRole() {
		return createRole;
	}
}
