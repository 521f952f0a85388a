package com.calnoria.jumpgame.widgets;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;

/**
 * Horizontal scroll pane of pages laid out in one row. When a drag or fling ends it settles on the
 * nearest page.
 */
public class PagedScrollPane extends ScrollPane {

	private Table content;
	private boolean wasMoving = false;

	public PagedScrollPane() {
		super(null);
		content = new Table();
		setActor(content);
		setScrollingDisabled(false, true);
	}

	public Cell<Actor> addPage(Actor page) {
		return content.add(page);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (isPanning() || isDragging() || isFlinging()) {
			wasMoving = true;
		} else if (wasMoving) {
			wasMoving = false;
			scrollToPage(getCurrentPageIndex());
		}
	}

	/**
	 * Scrolls so page i starts at the left edge; i is clamped to the pages there are.
	 */
	public void scrollToPage(int i) {
		SnapshotArray<Actor> pages = content.getChildren();
		if (pages.size == 0) {
			return;
		}
		setScrollX(pages.get(Math.max(0, Math.min(i, pages.size - 1))).getX());
	}

	/**
	 * The page whose left edge is nearest the scroll position.
	 */
	public int getCurrentPageIndex() {
		SnapshotArray<Actor> pages = content.getChildren();
		int nearest = 0;
		for (int i = 1; i < pages.size; i++) {
			if (Math.abs(pages.get(i).getX() - getScrollX()) < Math.abs(pages.get(nearest).getX() - getScrollX())) {
				nearest = i;
			}
		}
		return nearest;
	}
}
