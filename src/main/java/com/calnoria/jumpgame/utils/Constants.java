/*
 * Shared tuning values for the game: physics sizes, densities, gravity and impulses, app and
 * layout sizes, and level counts. Most are compile-time constants. RUNNER_X, RUNNER_Y and
 * CAMERA_SPEED are mutable statics, and SIZE is an array whose contents are set at runtime.
 */
package com.calnoria.jumpgame.utils;

import com.badlogic.gdx.math.Vector2;

public class Constants {

    public static final float MAP_RATIO = 160.0f;
    public static final float RUNNER_RATIO = 100.0f;
    public static final int STAGE_DIVIDER= 64;
    public static final int APP_HEIGHT = 480;
    public static final int APP_WIDTH = 800;
    
    public static final float SWAMP_Y = 0;
    public static final float SWAMP_X = 0;

    public static final float RUNNER_WIDTH = 0.4f;
    public static final float RUNNER_HEIGHT = 0.8f;
    public static final float SWAMP_WIDTH = 50;
    public static final float SWAMP_HEIGHT = 3.1f;
    public static final float SHADOW_WIDTH = 0.2f;
    public static final float SHADOW_HEIGHT = 0.1f;

    
    /**
     * Not final, so any code can change these and every reader then sees the new value.
     */
    public static float RUNNER_X = 4;
    public static float RUNNER_Y = 13;
    public static float CAMERA_SPEED= 0;
    

    public static final float RUNNER_X_VELOCITY = 2;
    public static final float RUNNER_MIN_VELOCITY = 10;

    public static final float SWAMP_DENSITY = 0f;
    public static final float RUNNER_DENSITY = 3.9f;
    public static final float SHADOW_DENSITY =  100f;

    public static final float RUNNER_GRAVITY_SCALE =  5;
    public static final float SHADOW_GRAVITY_SCALE =  0;

    /**
     * The field is final but the Vector2 is mutable, so a set or scl call on it changes it for
     * every user.
     */
    public static final Vector2 WORLD_GRAVITY = new Vector2(0f, -9.8f);
    
    public static final Vector2 RUNNER_JUMPING_LINEAR_IMPULSE = new Vector2(0, 31f);
    public static final Vector2 RUNNER_LANDING_LINEAR_IMPULSE = new Vector2(0, -90f);

    
    public static final int LEVEL_COUNT= 8;
    
    public static final int LEVELS_COUNT_IN_PICKER= 4;
    
    /**
     * Active base layout as {height, width}, read by ActorPositioningUtil as a divisor. Its
     * entries are zero until assigned.
     */
    public static final int[] SIZE= new int[2];
    /**
     * Each entry is {height, width}, the same order SIZE uses.
     */
    public static final int[][] SUPPORTED_SIZES = {{480, 800}, {752, 1280}};
}
