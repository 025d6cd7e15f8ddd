/*
 * A logged-in user reduced to one session id string, null until set.
 */
package com.velnevel.game.api.common;

public class LHUser {

	private String sid;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}
}
