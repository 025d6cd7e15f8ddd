/*
 * Receives login and logout outcomes, each as a status code plus the user.
 */
package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHUser;

public interface IUserCallback {

	void onLogin(int code, LHUser user);

	void onLogout(int code, LHUser user);
}
