/*
 * Drives the menu through the headless game. Each test first steps two frames so the menu screen
 * is showing. It then checks the landing page, the paging scroll, the leaderboard icon or the
 * level tiles. Private widgets are reached through the base class's reflection helper, and a
 * tile's text is every label inside it joined by a bar.
 */
package com.calnoria.jumpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.calnoria.jumpgame.manager.SoundManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.stage.MenuStage;
import com.calnoria.jumpgame.widgets.PagedScrollPane;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 1 to 4: the start, the landing page, the leaderboard icon and the level tiles.
 */
public class MenuTest extends GameTestCase {

	private MenuStage menu() {
		return game.menuScreen.stage;
	}

	private PagedScrollPane pages() throws Exception {
		return field(menu(), "pagedScrollPane");
	}

	/**
	 * One string per tile, its labels joined by "|", such as "0 % " for the open first level with
	 * no progress.
	 */
	private List<String> tileTexts() {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < menu().levelTables.size(); i++) {
			texts.add(String.join("|", labels(menu().levelTables.get(i))));
		}
		return texts;
	}

	@Test
	public void startShowsTheLandingPageWithMusicAndSubmitsTheScore() throws Exception {
		frames(2);
		assertSame(game.menuScreen, game.getScreen());
		// Page 0 is the landing page; on a new start the first tile is open at 0 % and the eighth
		// and last is locked.
		assertEquals(0, pages().getCurrentPageIndex());
		assertTrue(labels(menu().getRoot()).contains("Tap to Play"));
		assertEquals("0 % ", tileTexts().get(0));
		assertEquals(Color.valueOf("5cacf9"), menu().levelTables.get(0).percentTitle.getColor());
		assertEquals("Locked", tileTexts().get(7));
		assertEquals(8, tileTexts().size());
		assertSame(SoundManager.$().getMusic("sfx/menu.wav"), SoundManager.$().currentPlaying);
		// A new start reports a score of 0 before any level is played.
		assertEquals(Long.valueOf(0), scores.get(0));
	}

	@Test
	public void tapMovesToTheLevelPageAndADragSettlesOnAPage() throws Exception {
		frames(2);
		tap((Actor) field(menu(), "logo"));
		frames(60);
		// The logo tap scrolls one page; with 800-pixel pages, page 1's left edge sits at scroll x
		// 800.
		assertEquals(1, pages().getCurrentPageIndex());
		assertEquals(800, pages().getScrollX(), 0.5f);

		input().touchDown(700, 240, 0, 0);
		// Drags left 290 pixels in 10-pixel steps, one frame each, so the pane sees a pan in
		// progress; after the release and two seconds of frames it must rest exactly on a page, at
		// index times 800.
		for (int x = 690; x >= 400; x -= 10) {
			input().touchDragged(x, 240, 0);
			frames(1);
		}
		input().touchUp(400, 240, 0, 0);
		frames(120);
		assertEquals(pages().getCurrentPageIndex() * 800, pages().getScrollX(), 0.5f);
	}

	@Test
	public void leaderboardIconShowsTheLeaderboard() throws Exception {
		frames(2);
		tap((Actor) field(menu(), "leaderboardIcon"));
		assertEquals(1, leaderboardViews);
	}

	@Test
	public void onlyATapOnAnUnlockedTileOpensItsLevel() throws Exception {
		frames(2);
		tap((Actor) field(menu(), "logo"));
		frames(60);
		// Tile 1 is locked on a new start, so its tap leaves the menu showing; tile 0 then opens
		// level 1.
		tap(menu().levelTables.get(1));
		frames(30);
		assertSame(game.menuScreen, game.getScreen());

		tap(menu().levelTables.get(0));
		frames(30);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertEquals(1, game.currentLevel);
	}
}
