/*
 * Holds the shared UI skin, loaded from frismoSkin.json with pack.atlas, plus a black "blackPixel"
 * cover image. Drawable lookups that fail are retried with the other layout variant in the name.
 * Back and Escape are stopped here, and all other keys pass to Stage. dispose() releases the stage
 * and then the skin.
 */
package com.calnoria.jumpgame.stage;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.calnoria.jumpgame.utils.SkinConstants;

public class UiStage extends Stage {


	/**
	 * Field initializers run in order, so the skin exists before cover below reads from it.
	 */
	public Skin frismoSkin = new Skin(
			Gdx.files.getFileHandle("gfx/skin/frismoSkin.json", FileType.Internal),
			new TextureAtlas(Gdx.files.getFileHandle("gfx/skin/pack.atlas",
					FileType.Internal))) {
		// Falls back to the other layout variant when the requested one is missing
		@Override
		public Drawable getDrawable(String name) {
			Drawable region;
			try {
				region = super.getDrawable(name);
			} catch (Exception e) {
				// If LAYOUT equals LAYOUT_HIGH, a missing name has LAYOUT_HIGH replaced by
				// LAYOUT_LOW and is looked up again; otherwise the swap goes the other way. An
				// exception from the retry is not caught.
				region = super.getDrawable(SkinConstants.LAYOUT.equals(SkinConstants.LAYOUT_HIGH)
						? name.replace(SkinConstants.LAYOUT_HIGH, SkinConstants.LAYOUT_LOW)
						: name.replace(SkinConstants.LAYOUT_LOW, SkinConstants.LAYOUT_HIGH));
			}
			return region;
		}

		@Override
		public Drawable newDrawable(String name) {
			Drawable region;
			try {
				region = super.newDrawable(name);
			} catch (Exception e) {
				// Same fallback for newDrawable, which returns a new drawable instance rather than
				// the shared one.
				region = super.newDrawable(SkinConstants.LAYOUT.equals(SkinConstants.LAYOUT_HIGH)
						? name.replace(SkinConstants.LAYOUT_HIGH, SkinConstants.LAYOUT_LOW)
						: name.replace(SkinConstants.LAYOUT_LOW, SkinConstants.LAYOUT_HIGH));
			}
			return region;
		}
	};
	
	public Image cover=new Image(frismoSkin.getDrawable("blackPixel"));

	

	public UiStage(ScreenViewport screenViewport, Batch batch) {
		super(screenViewport, batch);
	}


	@Override
	public boolean keyTyped(char character) {
		return super.keyTyped(character);
	}

	@Override
	public boolean keyDown(int keyCode) {

		switch (keyCode) {

		// Falls through, so Back takes the same path as Escape.
		case Keys.BACK:

		case Keys.ESCAPE:

			break;

		default:
			return super.keyDown(keyCode);
		}

		
		// Back and Escape skip super, so actors never see them, and false reports them unhandled.
		return false;


	}


	@Override
	public void dispose() {
		super.dispose();
		// The skin is disposed after the stage and set to null, so it cannot be used once this
		// runs.
		frismoSkin.dispose();
		frismoSkin=null;

	}
}
