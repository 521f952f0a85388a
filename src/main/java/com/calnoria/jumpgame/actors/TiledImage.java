package com.calnoria.jumpgame.actors;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One piece of a level's tiled picture.
 */
public class TiledImage extends Image {

	public TiledImage(Texture texture) {
		super(texture);
	}
}
