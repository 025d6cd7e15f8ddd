/*
 * The three role events the game reports: role creation, server entry and level-up.
 */
package com.velnevel.game.api.common;

public enum LHRoleDataType {
	createRole, enterServer, levelUp
}
