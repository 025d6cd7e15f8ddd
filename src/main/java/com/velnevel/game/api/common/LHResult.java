/*
 * A result carrying only an integer status code, zero until set.
 */
package com.velnevel.game.api.common;

public class LHResult {

	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
