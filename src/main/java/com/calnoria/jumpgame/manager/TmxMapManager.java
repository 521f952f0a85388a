/*
 * Holds one TiledMap and one renderer, creating each lazily and disposing both together. Once a
 * map is held, getMap returns it whatever levelName is passed, so loading another level needs
 * dispose() or setMap first. The renderer is bound to whatever map is held at its first
 * getMapRenderer call, and a later setMap does not change it.
 */
package com.calnoria.jumpgame.manager;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.calnoria.jumpgame.utils.Constants;

/**
 * Singleton class responsible managing tmx maps and maprenderers.
 */
public class TmxMapManager {

    private static TmxMapManager instance;
    private TmxMapLoader loader;
    private TiledMap map;
    private OrthogonalTiledMapRenderer mapRenderer;

    public static TmxMapManager $() {
        if (instance == null) {
            instance = new TmxMapManager();
        }
        return instance;
    }

    private TmxMapManager() {
        loader = new TmxMapLoader();
    }

    /**
     * @param levelName levelname to load map
     * @return loaded or requested map
     */
    public TiledMap getMap(String levelName) {
        // levelName is given to TmxMapLoader as the file path only when no map is held.
        if (map == null) {
            map = loader.load(levelName);
        }

        return map;
    }

    public void setMap(TiledMap map) {
        this.map = map;
    }

    public OrthogonalTiledMapRenderer getMapRenderer() {
        if (mapRenderer == null) {
            // The unit scale divides map pixel sizes by Constants.MAP_RATIO to get world units.
            mapRenderer = new OrthogonalTiledMapRenderer(map, 1 / Constants.MAP_RATIO);
        }
        return mapRenderer;
    }

    public void setMapRenderer(OrthogonalTiledMapRenderer mapRenderer) {
        this.mapRenderer = mapRenderer;
    }

    /**
     * Afterwards the next getMap loads from file again and the next getMapRenderer creates a new
     * renderer.
     */
    public void dispose() {
        if (mapRenderer != null) {
            mapRenderer.dispose();
            mapRenderer = null;
        }
        if (map != null) {
            map.dispose();
            map = null;
        }
    }


}
