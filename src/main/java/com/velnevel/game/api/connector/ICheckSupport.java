/*
 * Yes-or-no queries about which optional channel features are available, one per method.
 */
package com.velnevel.game.api.connector;

public interface ICheckSupport {

	boolean isSupportUserCenter();

	boolean isSupportOfficialPlacard();

	boolean isSupportLogout();

	boolean isSupportBBS();

	boolean isSupportShowOrHideToolbar();

	boolean isAntiAddictionQuery();
}
