/*
 * Player progress record with public fields and defaults: level 1 unlocked, progress zeroed, and
 * one attempt counter per level.
 */
package com.calnoria.jumpgame.data;

import com.calnoria.jumpgame.utils.Constants;

public class PlayerData {

	public int lastUnlockedLevel = 1;
	public int currentPercentage = 0;
	public float maxPassedPoint = 0;
	public int[] levelAttempts = new int[Constants.LEVEL_COUNT];
	public boolean isInfoShown = false;
	public boolean isHintShown = false;


	public PlayerData() {
	}

}
