/*
 * Implements the extension interface for this channel. Most methods are empty; the work is in
 * submitRoleData, which saves the role in User for later payment uploads, copies it into a
 * GameRoleInfo for the SDK and, on role creation, starts an upload through
 * LHActivityProxy.GetOaid. getSubChannelId returns the SDK channel type as a string, which the
 * login notifier compares against "24".
 */
package com.velnevel.game.api.quick.proxy;

import android.app.Activity;

import com.velnevel.game.api.GameApi;
import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.quick.base.OaIdData;
import com.velnevel.game.api.quick.base.User;
import com.quicksdk.Extend;
import com.quicksdk.entity.GameRoleInfo;

public class LHExtendProxy implements IExtend {

	public void antiAddictionQuery(Activity activity, IHandleCallback listener) {
		// 不支持防沉迷
	}

	@Override
	public void enterBBS(Activity activity) {
		// 不支持论坛
	}

	@Override
	public void enterUserCenter(Activity activity) {
		// 不支持个人中心
	}

	@Override
	public void realNameRegister(Activity activity, IHandleCallback listener) {
	}

	@Override
	public void submitRoleData(Activity activity, LHRole roleData) {
		// Saved first so that LHActivityProxy's pay-success handler can read it through
		// getLastRoleData.
		User.getInstance().setLastRoleData(roleData);
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(roleData.getZoneId());
		gameRoleInfo.setServerName(roleData.getZoneName());
		gameRoleInfo.setGameRoleName(roleData.getRoleName());
		gameRoleInfo.setGameRoleID(roleData.getRoledId());
		gameRoleInfo.setGameBalance(roleData.getBalance("0"));
		gameRoleInfo.setVipLevel(roleData.getVipLevel("0"));
		gameRoleInfo.setGameUserLevel(roleData.getRoleLevel());
		gameRoleInfo.setPartyName(roleData.getPartyName(""));
		gameRoleInfo.setRoleCreateTime(roleData.getRoleCTime());
		// The values from here through setFriendlist are fixed and are not taken from roleData.
		gameRoleInfo.setPartyId("0"); // 帮派id
		gameRoleInfo.setGameRoleGender("0"); // 未定义
		gameRoleInfo.setGameRolePower("38"); // 战力
		gameRoleInfo.setPartyRoleId("11"); // 帮主
		gameRoleInfo.setPartyRoleName("帮主"); // 帮主
		gameRoleInfo.setProfessionId("38"); // ID
		gameRoleInfo.setProfession("法师"); // 名字
		gameRoleInfo.setFriendlist("无"); // 好友列表

		// Role creation passes true to setGameRoleInfo and also starts an upload with des "1" and
		// an empty price; every other data type passes false and starts no upload.
		if (roleData.getDataType().equals(LHRoleDataType.createRole)) {
			// 创建角色接口
			com.quicksdk.User.getInstance().setGameRoleInfo(activity, gameRoleInfo, true);
			// The cast requires the adapter's activity proxy to be an LHActivityProxy.
			LHActivityProxy activityProxy = (LHActivityProxy) GameApi.getInstance().GetAdapter().activityProxy();
			activityProxy.GetOaid(new OaIdData(roleData.getRoledId(), roleData.getRoleName(), "1",""));
		} else {
			com.quicksdk.User.getInstance().setGameRoleInfo(activity, gameRoleInfo, false);
		}

	}

	@Override
	public String getSubChannelId(Activity activity) {
		// The int channel type is turned into a string, for example 24 becomes "24".
		return String.valueOf(Extend.getInstance().getChannelType());
	}

	@Override
	public void GainGameCoin(Activity activity,String paramsJson){

	}

	@Override
	public void ConsumeGameCoin(Activity activity,String paramsJson){

	}
}
