/*
 * User-facing text constants; some carry a leading space or a trailing "#" so a number can be
 * joined directly, e.g. "Attempt #" + 3.
 */
package com.calnoria.jumpgame.utils;

public class Strings {
	public static final String ATTEMPT= "Attempt #";
	public static final String JUMPS= " Jumps";
	public static final String LEVEL_COMPLETE= "WELL DONE";
	public static final String LEVEL_FAILED= "LEVEL FAILED";
	public static final String LEVEL_SELECTION= "Level Selection";
	public static final String TAP_TO_PLAY= "Tap to Play";
}
