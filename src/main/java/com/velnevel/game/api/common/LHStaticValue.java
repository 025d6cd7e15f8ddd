package com.velnevel.game.api.common;

public class LHStaticValue {

	/** Joins the channel's token and uid into one session id. */
	public static final String demiSplit = "|";
}
