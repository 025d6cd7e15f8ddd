/*
 * Carries one role report from the game as plain strings plus the kind of report. Only balance,
 * VIP level and party name take a fallback: their getters return the caller's default when the
 * stored value is missing.
 */
package com.velnevel.game.api.common;

import android.text.TextUtils;

/**
 * The role data the game submits. Optional values answer the given default when missing.
 */
public class LHRole {

	/**
	 * Which of the three report kinds this is; the game sets it before submitting.
	 */
	private LHRoleDataType dataType;
	private String zoneId;
	private String zoneName;
	/**
	 * The accessors keep this same spelling: getRoledId and setRoledId.
	 */
	private String roledId;
	private String roleName;
	private String roleLevel;
	private String roleCTime;
	private String balance;
	private String vipLevel;
	private String partyName;

	public LHRoleDataType getDataType() { return dataType; }
	public void setDataType(LHRoleDataType dataType) { this.dataType = dataType; }

	public String getZoneId() { return zoneId; }
	public void setZoneId(String zoneId) { this.zoneId = zoneId; }

	public String getZoneName() { return zoneName; }
	public void setZoneName(String zoneName) { this.zoneName = zoneName; }

	public String getRoledId() { return roledId; }
	public void setRoledId(String roledId) { this.roledId = roledId; }

	public String getRoleName() { return roleName; }
	public void setRoleName(String roleName) { this.roleName = roleName; }

	public String getRoleLevel() { return roleLevel; }
	public void setRoleLevel(String roleLevel) { this.roleLevel = roleLevel; }

	public String getRoleCTime() { return roleCTime; }
	public void setRoleCTime(String roleCTime) { this.roleCTime = roleCTime; }

	/**
	 * TextUtils.isEmpty treats both null and an empty string as missing, so setBalance with an
	 * empty string followed by getBalance("0") yields "0"; the same holds for the two getters
	 * below.
	 */
	public String getBalance(String defValue) { return TextUtils.isEmpty(balance) ? defValue : balance; }
	public void setBalance(String balance) { this.balance = balance; }

	public String getVipLevel(String defValue) { return TextUtils.isEmpty(vipLevel) ? defValue : vipLevel; }
	public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }

	public String getPartyName(String defValue) { return TextUtils.isEmpty(partyName) ? defValue : partyName; }
	public void setPartyName(String partyName) { this.partyName = partyName; }
}
