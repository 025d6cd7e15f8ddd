/*
 * Channel features beyond lifecycle and exit: screens opened on an activity, role reports, the
 * sub-channel id as a string, and two game-coin calls whose parameters arrive as one JSON string.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;

public interface IExtend {

	void enterBBS(Activity activity);

	void enterUserCenter(Activity activity);

	void realNameRegister(Activity activity, IHandleCallback listener);

	void submitRoleData(Activity activity, LHRole roleData);

	String getSubChannelId(Activity activity);

	void GainGameCoin(Activity activity, String paramsJson);

	void ConsumeGameCoin(Activity activity, String paramsJson);
}
