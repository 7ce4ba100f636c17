package com.quicksdk.apiadapter.suqu;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role the game last paid with.
 */
public class CheckGameRoleInfo {

	/**
	 * Static, so it holds the last role set for the whole process; null until the first set.
	 */
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}
}
