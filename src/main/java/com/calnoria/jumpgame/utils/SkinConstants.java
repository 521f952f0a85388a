/*
 * Names of drawables and colors looked up in the UI skin, plus folder prefixes for high- and
 * low-resolution layouts. Code passes these names to the skin's getDrawable and getColor, as
 * LevelSelector does, so each must match a name the skin defines, or the libGDX lookup fails.
 */
package com.calnoria.jumpgame.utils;

public class SkinConstants {
	//path
	
	public static String LAYOUT_HIGH= "layout-high/";
	public static String LAYOUT_LOW= "layout-low/";
	/**
	 * Copies LAYOUT_HIGH's value when the class loads. It is not final, so code can switch it to
	 * LAYOUT_LOW, and later changes to LAYOUT_HIGH do not carry over to it.
	 */
	public static String LAYOUT= LAYOUT_HIGH;
	
	//DRAWABLE NAMES
	public static final String DRAWABLE_LOGO= "logo";
	public static final String DRAWABLE_BUTTON_CONTAINER= "button-container";
	public static final String DRAWABLE_LEADERBOARD= "leaderboard_icon";
	public static final String DRAWABLE_REFRESH_BTN= "refresh-btn";
	public static final String DRAWABLE_NEXT_BTN= "next-btn";
	public static final String DRAWABLE_BACK_BTN= "back-btn";
	public static final String DRAWABLE_CLOSE_BTN= "close-btn";
	
	public static final String DRAWABLE_LEVEL_COMPLETE_BG= "level-complete-bg";
	public static final String DRAWABLE_LEVEL_FAILED_BG= "level-failed-bg";
	public static final String DRAWABLE_BLACK_PIXEL= "blackPixel";
	public static final String DRAWABLE_LEVEL_SELECTOR_BG= "level-selector-bg";
	public static final String DRAWABLE_LEVEL_SELECTOR_BG_TITLE= "level-selector-bg-title";
	public static final String DRAWABLE_LOCKED_LEVEL= "locked-level";
	public static final String DRAWABLE_LOCK= "lock";
	
	//COLORS NAMES
	public static final String COLOR_LIGHT_BROWN= "lightBrown";
	public static final String COLOR_DARK_BROWN= "darkBrown";
	public static final String COLOR_BLUE= "blue";
	public static final String COLOR_WIN= "win";
    public static final String COLOR_LOSE= "lose";
	public static final String COLOR_YELLOW= "yellow";
	public static final String COLOR_DARKEST_BROWN= "darkestBrown";
	public static final String COLOR_BLUE_LEVEL= "levelBlue";
	public static final String COLOR_GOLD= "gold";
	public static final String COLOR_WHITE= "white";
	/**
	 * LevelSelector uses this as the style color of its percentage and attempt labels; the
	 * setColor calls there tint on top of it.
	 */
	public static final String COLOR_PERCENT_COLOR= "percentColor";
	
	
}
