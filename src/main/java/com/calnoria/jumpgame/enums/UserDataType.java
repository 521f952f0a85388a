package com.calnoria.jumpgame.enums;

/**
 * Enum for collision data types.
 */
public enum UserDataType {
    /**
     * swamp.
     */
    SWAMP,
    /**
     * ground.
     */
    GROUND,
    /**
     * runner.
     */
    RUNNER,
    /**
     * runner collision area.
     */
    COLLISION,
    /**
     * jump feature.
     */
    JUMP,
    /**
     * key feature.
     */
    KEY,
    /**
     * gate.
     */
    GATE,
    /**
     * win area.
     */
    WIN,
    /**
     * shadow.
     */
    SHADOW,
    /**
     * bonus area.
     */
    BONUS
}
