/*
 * Screen-dependent sizing helpers for the UI and for Box2D bodies. calculateRatios sets the three
 * static coefficients from the physical screen diagonal, and the text and dialog sizing methods
 * then multiply by those coefficients, so it must run before them to take effect. computeSize maps
 * the real resolution onto an entry of Constants.SUPPORTED_SIZES. The other methods measure a body
 * in world coordinates or copy a font, optionally rescaled.
 */
package com.calnoria.jumpgame.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.calnoria.jumpgame.screens.SimpleScreen;

public class Utils {
    /**
     * Multiplier for text on screens under seven inches; calculateRatios resets it to 1 on larger
     * ones.
     */
    public static float ratioCoefFonts = 1.62f;
    public static float ratioCoef = 1.2f;
    public static float ratioCoefGDX = 1.3f;

    public static float round(float x) {
        return x;
    }


    /**
     * Returns an entry of SUPPORTED_SIZES, stored as {height, width}, never a new array; if
     * reading the screen fails both dimensions stay 0 and the first entry is usually the result.
     */
    public static final int[] computeSize() {
        int screenWidth = 0;
        int screenHeight = 0;
        try {
            screenWidth = Gdx.graphics.getWidth();
            screenHeight = Gdx.graphics.getHeight();
            // Swaps so that width is always the longer side, which makes portrait and landscape
            // compare the same way.
            if (screenHeight > screenWidth) {
                int temp = screenHeight;
                screenHeight = screenWidth;
                screenWidth = temp;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Search best resolution fit
        int curH = 0;
        int curW = 0;
        int curSize[] = {0, 0};
        for (int i = 0; i < Constants.SUPPORTED_SIZES.length; i++) {
            curSize = Constants.SUPPORTED_SIZES[i];
            curW = curSize[1];
            curH = curSize[0];
            if (curW == screenWidth && curH == screenHeight) {
                // Found the exact same resolution
                return curSize;
            }
        }

        // if there is no exact match, take the largest height not above the screen height
        int[] bestSize = Constants.SUPPORTED_SIZES[0];
        // check each size
        for (int i = 0; i < Constants.SUPPORTED_SIZES.length; i++) {
            curSize = Constants.SUPPORTED_SIZES[i];
            curH = curSize[0];
            if (curH == screenHeight) {
                bestSize = curSize;
                break;
            } else if (curH < screenHeight) {
                bestSize = curSize;
            } else if (curH > screenHeight) {
                break;
            }
        }
        return bestSize;
    }

    public static void calculateRatios() {
        // Density times 160 gives dots per inch, so this is the width in inches; for example 1280
        // pixels at density 1 gives 8 inches.
        float widthInch = Gdx.graphics.getWidth() / (Gdx.graphics.getDensity() * 160.0f);

        float heightInch = Gdx.graphics.getHeight() / (Gdx.graphics.getDensity() * 160.0f);

        double diagonal = Math.sqrt(widthInch * widthInch + heightInch * heightInch);

        // With an 8 by 5 inch screen the diagonal is about 9.43, so all three coefficients become
        // 1; below 7 inches they keep their current values rather than being reset.
        ratioCoefFonts = (diagonal >= 7.0) ? 1 : ratioCoefFonts;
        ratioCoef = (diagonal >= 7.0) ? 1 : ratioCoef;
        ratioCoefGDX = (diagonal >= 7.0) ? 1 : ratioCoefGDX;
    }

    /**
     * Builds an axis-aligned box in the z = 0 plane from the first fixture only, which must be a
     * polygon or the cast throws; other fixtures are ignored.
     */
    public static BoundingBox calculateBodyBoundingBox(Body b) {
        Fixture f = b.getFixtureList().get(0);
        BoundingBox boundingBox = new BoundingBox();
        PolygonShape polygonShape = (PolygonShape) f.getShape();
        Vector2 vertex = new Vector2();
        polygonShape.getVertex(0, vertex);
        vertex = f.getBody().getWorldPoint(vertex);
        // Seeding min and max with the first world vertex lets ext grow the box from an actual
        // point instead of from an empty box.
        boundingBox = new BoundingBox(new Vector3(vertex, 0), new Vector3(vertex, 0));
        for (int i = 1; i < polygonShape.getVertexCount(); i++) {
            polygonShape.getVertex(i, vertex);
            boundingBox.ext(new Vector3(f.getBody().getWorldPoint(vertex), 0));
        }
        return boundingBox;
    }

    public static BitmapFont cloneFont(BitmapFont oFont) {
        BitmapFont.BitmapFontData d = oFont.getData();
        BitmapFont.BitmapFontData f = new BitmapFont.BitmapFontData();
        f.ascent = d.ascent;
        f.capHeight = d.capHeight;
        f.descent = d.descent;
        f.down = d.down;
        f.flipped = d.flipped;
        f.imagePaths = d.imagePaths;
        f.lineHeight = d.lineHeight;
        f.scaleX = d.scaleX;
        f.scaleY = d.scaleY;
        f.spaceXadvance = d.spaceXadvance;
        f.xHeight = d.xHeight;
        // Each glyph page gets a new array, but the Glyph objects and texture regions are shared
        // with the source font, so changing a glyph affects both fonts.
        for (int i = 0; i < d.glyphs.length; i++) {
            if (d.glyphs[i] == null) continue;
            f.glyphs[i] = new BitmapFont.Glyph[d.glyphs[i].length];
            for (int j = 0; j < d.glyphs[i].length; j++)
                f.glyphs[i][j] = d.glyphs[i][j];
        }
        return new BitmapFont(f, oFont.getRegions(), false);
    }

    public static BitmapFont cloneFont(BitmapFont oFont, int oSize, int size) {
        BitmapFont.BitmapFontData d = oFont.getData();
        BitmapFont.BitmapFontData f = new BitmapFont.BitmapFontData();
        f.ascent = d.ascent;
        f.capHeight = d.capHeight;
        f.descent = d.descent;
        f.down = d.down;
        f.flipped = d.flipped;
        f.imagePaths = d.imagePaths;
        f.lineHeight = d.lineHeight;
        f.scaleX = d.scaleX;
        f.scaleY = d.scaleY;
        f.spaceXadvance = d.spaceXadvance;
        f.xHeight = d.xHeight;
        // For oSize 32 and size 48 the scale is 1.5; if the source scaleX is 1, a line height of
        // 40 becomes 60.
        float scale = size * 1.f / oSize;

        // Dividing by the source scale means metrics that were already scaled end up proportional
        // to the new absolute scale rather than being scaled twice.
        float multX = scale / f.scaleX,
                multY = scale / f.scaleY;

        f.lineHeight *= multY;
        f.spaceXadvance *= multX;
        f.xHeight *= multY;

        f.capHeight *= multY;
        f.ascent *= multY;
        f.descent *= multY;
        f.down *= multY;

        f.scaleX = scale;
        f.scaleY = scale;

        for (int i = 0; i < d.glyphs.length; i++) {
            if (d.glyphs[i] == null) continue;
            f.glyphs[i] = new BitmapFont.Glyph[d.glyphs[i].length];
            for (int j = 0; j < d.glyphs[i].length; j++)
                f.glyphs[i][j] = d.glyphs[i][j];
        }
        return new BitmapFont(f, oFont.getRegions(), false);
    }

    public static int resizeText(int fontSize) {
        // Uses a 2048 by 1536 reference; only the height affects the result.
        return resizeText(2048, 1536, fontSize);
    }

    /**
     * Width and height both use the same ratioCoef, so on screens under seven inches both are
     * enlarged by the same factor.
     */
    public static float getDialogWidthPercent (float percent)
    {
        return ratioCoef * (percent);
    }

    public static float getDialogHeightPercent (float percent)
    {
        return ratioCoef * (percent);
    }

    public static int resizeText(float width, float height, float currentfontSize) {
        // Needs SimpleScreen.uiStage to be set; with a stage height of 768, size 40 becomes 40
        // times 0.5 times 1.62, which is 32.4, truncated to 32.
        float hRatio = SimpleScreen.uiStage.getHeight() / height;
        float resFont = currentfontSize * hRatio;
        resFont *= ratioCoefFonts;
        return (int) resFont;
    }


}
