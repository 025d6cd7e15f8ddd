package com.velnevel.game.api.quick.base;

/**
 * What one OAID report sends beside the OAID and ip: the role, the event (des) and the price.
 */
public class OaIdData {

	private final String roleId;
	private final String roleName;
	private final String des;
	private final String price;

	public OaIdData(String roleId, String roleName, String des, String price) {
		this.roleId = roleId;
		this.roleName = roleName;
		this.des = des;
		this.price = price;
	}

	public String RoleId() {
		return roleId;
	}

	public String RoleName() {
		return roleName;
	}

	public String Des() {
		return des;
	}

	public String Price() {
		return price;
	}
}
