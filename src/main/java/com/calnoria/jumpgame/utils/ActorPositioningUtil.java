/*
 * Static helpers that place scene2d actors at positions recorded in texture-atlas regions and
 * rescale them from a base layout size to the current UI stage size. The base size is held in
 * Constants.SIZE as {height, width}. The setPosition overloads differ only in actor type and
 * offsets: each sets X from offsetX plus any offset and Y from originalHeight minus offsetY minus
 * packedHeight, then optionally calls adjustPositionAndSize. Constants.SIZE must hold nonzero
 * values before any scaling call, since the stage size is divided by its entries.
 */
package com.calnoria.jumpgame.utils;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;

public class ActorPositioningUtil {

	//Places the item at the position given by the atlas region (Y flipped to bottom-left origin), optionally adapting it to the stage size
    public static void setPosition(Image item, TextureAtlas.AtlasRegion itemRegion, float offset, boolean scale) {
        // The offset shifts X only. For example, offsetX 40 with offset 10 gives x 50, and
        // originalHeight 480, offsetY 100, packedHeight 50 give y 330.
        item.setX(itemRegion.offsetX + offset);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Label item, TextureAtlas.AtlasRegion itemRegion, float offset, boolean scale) {
        item.setX(itemRegion.offsetX + offset);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Button item, TextureAtlas.AtlasRegion itemRegion, float offset, boolean scale) {
        item.setX(itemRegion.offsetX + offset);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Group item, TextureAtlas.AtlasRegion itemRegion, float offset, boolean scale) {
        item.setX(itemRegion.offsetX + offset);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(TextField item, TextureAtlas.AtlasRegion itemRegion, float offset, boolean scale) {
        item.setX(itemRegion.offsetX + offset);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    /**
     * The offsetx value adds to X and offsety adds to the computed Y, e.g. a y of 330 with offsety
     * 20 becomes 350.
     */
    public static void setPosition(Image item, TextureAtlas.AtlasRegion itemRegion, float offsetx, float offsety, boolean scale) {
        item.setX(itemRegion.offsetX+ offsetx);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight+ offsety);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    /**
     * Overloads without an offset put the actor exactly at the region's position.
     */
    public static void setPosition(Table item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Slider item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(TextField item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Image item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Label item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Group item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    public static void setPosition(Button item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    
    public static void setPosition(Label item, TextureAtlas.AtlasRegion itemRegion, float offsetx, float offsety, boolean scale) {
        item.setX(itemRegion.offsetX+ offsetx);
        item.setY(itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight+ offsety);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    //set position straight from the region offsets, without flipping Y
    public static void setClearPosition(Actor item, TextureAtlas.AtlasRegion itemRegion, boolean scale) {
        // Only the position comes from the region; width and height change only if scale is true.
        item.setX(itemRegion.offsetX);
        item.setY(itemRegion.offsetY);
        if (scale) {
            adjustPositionAndSize(item, true);
        }
    }
    
    //scale position (and optionally size) of an object from the base layout size to the current stage size
    public static float adjustPositionAndSize(Actor item, boolean size) {
        // SIZE[1] is the base width and SIZE[0] the base height, matching the {480, 800} order of
        // SUPPORTED_SIZES.
        float ratioX = SimpleScreen.uiStage.getWidth() / Constants.SIZE[1];
        float ratioY = SimpleScreen.uiStage.getHeight() / Constants.SIZE[0];
        item.setPosition(item.getX() * ratioX, item.getY() * ratioY);
        // Position scales per axis, but size uses the smaller ratio so the aspect ratio holds. For
        // example, an 800x480 base on a 1600x720 stage gives ratioX 2 and ratioY 1.5, so a 100x40
        // actor at (10,10) moves to (20,15) and becomes 150x60.
        float ratio = Math.min(ratioX, ratioY);
        if (size) {
            item.setSize(item.getWidth() * ratio, item.getHeight() * ratio);
        }
        // The uniform ratio is returned even when size is false and nothing was resized.
        return ratio;
    }
    
    /**
     * Multiplies the actor's scale rather than its width and height, so its layout size stays
     * untouched. It returns the larger ratio, not the one applied: in the example above, scale 1
     * becomes 1.5 and 2 is returned.
     */
    public static float adjustScaleAndPosition(Actor item, boolean position) {
        float ratioX = SimpleScreen.uiStage.getWidth() / Constants.SIZE[1];
        float ratioY = SimpleScreen.uiStage.getHeight() / Constants.SIZE[0];
        float ratio = Math.min(ratioX, ratioY);
        item.setScale(item.getScaleX() * ratio, item.getScaleY() * ratio);
        if (position) {
            item.setPosition(item.getX() * ratioX, item.getY() * ratioY);
        }
        return Math.max(ratioX, ratioY);
    }
    
    public static float getStagesHeightDifference() {
        // Base height minus base height times the larger base-to-stage ratio, made positive. For
        // example, a 480x800 (height x width) base on a 960x1280 stage gives max(0.5, 0.625) =
        // 0.625, so the result is 480 - 300 = 180. Dividing an int entry by the float stage size
        // gives float division.
        return Math.abs(Constants.SIZE[0] - Constants.SIZE[0] * Math.max(Constants.SIZE[0] / GameScreen.uiStage.getHeight(), Constants.SIZE[1] / GameScreen.uiStage.getWidth()));
    }
    
    public static float getStagesWidthDifference() {
        // The same factor applied to the base width: in that example, 800 - 800*0.625 = 300.
        return Math.abs(Constants.SIZE[1] - Constants.SIZE[1] * Math.max(Constants.SIZE[0] / GameScreen.uiStage.getHeight(), Constants.SIZE[1] / GameScreen.uiStage.getWidth()));
    }
    
    public static void setPositionWithRatio(Actor item, TextureAtlas.AtlasRegion itemRegion, float ratioX, float ratioY, boolean clear) {
    	// Region pixel values are scaled by ratioX or ratioY times Utils.ratioCoefGDX; with clear
    	// true the scaled offsets are used as they are.
    	float positionX= itemRegion.offsetX* ratioX* Utils.ratioCoefGDX;
    	float positionY= (itemRegion.originalHeight - itemRegion.offsetY - itemRegion.packedHeight)* ratioY* Utils.ratioCoefGDX;
    	
    	if(!clear) {
    		// Adds half the stage minus half the scaled original frame, which centers the region's
    		// full original frame on the stage. For example, a stage width of 1000 and a scaled
    		// original width of 800 shift X by 100.
    		positionX+= GameScreen.uiStage.getWidth()/2- itemRegion.originalWidth* ratioX* Utils.ratioCoefGDX/2;
    		positionY+= GameScreen.uiStage.getHeight()/2- itemRegion.originalHeight* ratioY* Utils.ratioCoefGDX/2;
    	}
    	
    	item.setPosition(positionX, positionY);
    	// Size comes from the packed dimensions, not the original ones, so trimmed margins are not
    	// included.
    	item.setSize(itemRegion.packedWidth* ratioX* Utils.ratioCoefGDX, itemRegion.packedHeight* ratioY* Utils.ratioCoefGDX);
    }

}
