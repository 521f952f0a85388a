/*
 * Keeps one PlayerData, fills it from the "GameData" preferences when the singleton is created,
 * and each update method changes a field and writes it back with an immediate flush. Saved keys
 * are "level", "percentage", "border", "hint", "info" and one "attempt" key per level index.
 * updatePercentage, also reached through updateLevel, rewrites the percent and attempts label of
 * the last unlocked level on the menu screen, so JumpGame.instance and its menu stage must exist
 * before either is called.
 */
package com.calnoria.jumpgame.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.data.PlayerData;
import com.calnoria.jumpgame.utils.Constants;

/**
 * Singleton class managing player data.
 */
public class DataManager {


    private static DataManager instance;

    /**
     * Stores player data
     */
    public PlayerData playerData;

    /**
     * readData runs here, so the first $() call needs Gdx.app to be ready.
     */
    private DataManager() {
        playerData = new PlayerData();
        readData();
    }

    public static DataManager $() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * The check allows lastUnlockedLevel to reach LEVEL_COUNT + 1: with 10 levels, finishing level
     * 10 stores 11. The saved percentage is then reset to 0 for the new level.
     */
    public void updateLevel() {
        if (playerData.lastUnlockedLevel <= Constants.LEVEL_COUNT) {
            playerData.lastUnlockedLevel++;
            Preferences prefs = Gdx.app.getPreferences("GameData");
            prefs.putInteger("level", playerData.lastUnlockedLevel).flush();
        }
        updatePercentage(0);
    }

    public void updatePercentage(int percent) {
        Preferences prefs = Gdx.app.getPreferences("GameData");

        playerData.currentPercentage = percent;
        prefs.putInteger("percentage", percent).flush();
        // Skipped once lastUnlockedLevel is past LEVEL_COUNT. With percent 40 and 3 attempts, the
        // label reads "40 % " and, on the next line, "3 tries"; exactly one attempt gives "try"
        // instead.
        if (playerData.lastUnlockedLevel <= Constants.LEVEL_COUNT) {
            String tryWord = DataManager.$().playerData.levelAttempts[playerData.lastUnlockedLevel - 1] == 1 ? " try" : " tries";
            JumpGame.instance.menuScreen.stage.levelTables.get(playerData.lastUnlockedLevel - 1).percentTitle
                    .setText(JumpGame.instance.getStringBuilder().append(percent).append(" % ").toString() + "\n" + DataManager.$().playerData.levelAttempts[playerData.lastUnlockedLevel - 1] + tryWord);
        }

    }

    /**
     * On a first launch the defaults give level 1, 0 percent, border 0, both flags false and every
     * attempt count 0. Attempt keys are zero-based, so level 1 is read from "attempt0".
     */
    private void readData() {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        playerData.lastUnlockedLevel = prefs.getInteger("level", 1);
        playerData.currentPercentage = prefs.getInteger("percentage", 0);
        playerData.maxPassedPoint = prefs.getFloat("border", 0);
        playerData.isHintShown = prefs.getBoolean("hint", false);
        for (int i = 0; i < playerData.levelAttempts.length; i++) {
            playerData.levelAttempts[i] = prefs.getInteger("attempt" + i, 0);
        }
        playerData.isInfoShown = prefs.getBoolean("info", false);

    }

    /**
     * level is one-based and attempts is added to the stored count: level 2 with 5 stored and
     * attempts 1 saves 6 under "attempt1".
     */
    public void updateLevelAttempts(int level, int attempts) {
        Preferences prefs = Gdx.app.getPreferences("GameData");
        int i = attempts + playerData.levelAttempts[level - 1];
        playerData.levelAttempts[level - 1] = i;
        prefs.putInteger("attempt" + (level - 1), i).flush();
    }

    /**
     * Replaces maxPassedPoint with x, with no comparison against the stored value.
     */
    public void updateBorderPosition(float x) {
        playerData.maxPassedPoint = x;
        Preferences prefs = Gdx.app.getPreferences("GameData");
        prefs.putFloat("border", playerData.maxPassedPoint).flush();


    }

    public void setInfoShown(boolean isShown) {
        playerData.isInfoShown = isShown;
        Preferences prefs = Gdx.app.getPreferences("GameData");
        prefs.putBoolean("info", isShown).flush();
    }

    public void setHintShown(boolean isShown) {
        playerData.isHintShown = isShown;
        Preferences prefs = Gdx.app.getPreferences("GameData");
        prefs.putBoolean("hint", isShown).flush();
    }
}
