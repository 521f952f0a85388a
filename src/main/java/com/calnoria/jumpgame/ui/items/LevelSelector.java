/*
 * Builds one tile of a level picker: the level's preview image, frame and title art, plus a label.
 * The label reads "Completed" with a try count, the current percentage, or "Locked", depending on
 * how the index compares with the player's last unlocked level in DataManager. The constructor
 * runs init, which loads drawables from the shared UI skin, adds a tap listener, layers tables
 * into stacks and calls lockLevel to pick the state. A tap on an unlocked tile stores the index as
 * the current level, fades a full-screen cover in, and then switches to GameScreen.
 */
package com.calnoria.jumpgame.ui.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.stage.MenuStage;
import com.calnoria.jumpgame.utils.SkinConstants;

public class LevelSelector extends Table {

    private Image imageBg;
    /**
     * Level number, treated as 1-based: attempts for level n are read from levelAttempts[n-1], so
     * an index of 0 would throw.
     */
    private int index;
    public Label percentTitle;
    public Label percentTitleBottom;
    private Image imageLock;
    private Image imageLocked;
    private Image levelTitle;
    private Image selectorBg;
    private Table imageTable;
    private Table selectorBgTable;
    private Table lockedTable;
    private Stack bgStack;
    private Stack mainStack;
    private Stack percentageStack;
    private Table percentTable;
    private Table percentLabelTable;
    private Table contentTable;
    private Table imageLockedTable;
    private Table selectorBgTitleTable;
    /**
     * Components are given as 0-255 values divided by 255f to fit libGDX's 0-1 range, e.g. 92/255f
     * is about 0.36.
     */
    private Color percentColor= new Color(92 / 255f,172 / 255f,249 / 255f,1);
    private Color completedColor= new Color(0,255 / 255f,127 / 255f,1);
    /**
     * Builder borrowed from the game object; init empties it after building the drawable name so
     * later appends do not start with that text.
     */
    private StringBuilder sb;
    private MenuStage menuStage;
    
    public LevelSelector(MenuStage menuStage, int index){
    	this.menuStage= menuStage;
    	this.index= index;
        init();
    }
    
    public void init() {
        imageTable= new Table();
        contentTable= new Table();
        lockedTable= new Table();
        percentTable= new Table();
        percentLabelTable= new Table();
        imageLockedTable= new Table();
        selectorBgTable= new Table();
        selectorBgTitleTable= new Table();
        
        
        mainStack= new Stack();
        percentageStack= new Stack();
        bgStack= new Stack();
        
        sb= menuStage.game.getStringBuilder();
        // The drawable name is "level" followed by the index, e.g. "level3" for index 3.
        imageBg = new Image(SimpleScreen.uiStage.frismoSkin.getDrawable(sb.append("level").append(index).toString()));
        sb.delete(0, sb.length());
        imageLockedTable.setBackground(SimpleScreen.uiStage.frismoSkin.getDrawable(SkinConstants.DRAWABLE_LOCKED_LEVEL));
        levelTitle= new Image(SimpleScreen.uiStage.frismoSkin.getDrawable(SkinConstants.DRAWABLE_LEVEL_SELECTOR_BG_TITLE));
        selectorBg= new Image(SimpleScreen.uiStage.frismoSkin.getDrawable(SkinConstants.DRAWABLE_LEVEL_SELECTOR_BG));
        
        imageLock= new Image(SimpleScreen.uiStage.frismoSkin.getDrawable(SkinConstants.DRAWABLE_LOCK));
        // Value.percentWidth and percentHeight with this size each cell as a fraction of the
        // selector's own size, so the art follows whatever size the parent layout gives the tile.
        imageLockedTable.add(imageLock).width(Value.percentWidth(0.4f, this)).height(Value.percentHeight(0.3f, this));
        
        addListener(new ClickListener(){
        	// Touch-down point in the tile's local coordinates, compared on release to tell a tap
        	// from a drag.
        	int x, y;
        	boolean isDragged= false;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				this.x= (int)x;
				this.y= (int)y;
				return true;
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				isDragged= true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Counts as a tap only if the release is within 10 pixels of touch-down on each
				// axis and the level is unlocked. For example, down at (100,50) and up at (108,45)
				// differ by 8 and 5, so it passes, while up at (112,50) does not.
				if((Math.abs(this.x-(int)x)<=10)&&(Math.abs(this.y-(int)y)<=10)&&DataManager.$().playerData.lastUnlockedLevel>=index) {
					menuStage.game.currentLevel= index;
					final Image cover= SimpleScreen.uiStage.cover;
					// The cover is one shared actor; if it already has a parent a transition is
					// under way, so a second tap starts nothing.
					if(!cover.hasParent()) {
						cover.setSize(SimpleScreen.uiStage.getWidth(), SimpleScreen.uiStage.getHeight());
			            cover.getColor().a= 0;
			            SimpleScreen.uiStage.addActor(cover);
			            // Fades the cover from alpha 0 to 1 over 0.17 s, then waits another 0.1 s
			            // before leaving the menu.
			            cover.addAction(Actions.sequence(Actions.alpha(1, 0.17f), Actions.run(new Runnable() {
							@Override
							public void run() {
								cover.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
									@Override
									public void run() {
										// Input is cleared before the screen change so further
										// touches do not reach the menu during the switch.
										Gdx.input.setInputProcessor(null);
										menuStage.game.setScreen(new GameScreen(menuStage.game));
									}
								})));
							}
						})));
						isDragged= false;
						super.touchUp(event, x, y, pointer, button);
					}
				}
			}
        });

        
        imageTable.add(imageBg).width(Value.percentWidth(0.85f, this)).height(Value.percentHeight(0.84f, this));
        lockedTable.add(imageLockedTable).width(Value.percentWidth(0.9f, this)).height(Value.percentHeight(0.9f, this));
        selectorBgTable.add(selectorBg).width(Value.percentWidth(0.9f, this)).height(Value.percentHeight(0.9f, this));
        // A Stack draws children in the order added, so the title and frame art are drawn over the
        // level image.
        bgStack.add(imageTable);
        bgStack.add(selectorBgTitleTable);
        bgStack.add(selectorBgTable);
        // Created before lockLevel runs, because lockLevel may add it to percentLabelTable and set
        // its text.
        percentTitleBottom= new Label("", new LabelStyle(SimpleScreen.font16,GameScreen.uiStage.frismoSkin.getColor(SkinConstants.COLOR_PERCENT_COLOR)));
        
        
        add(mainStack);
        mainStack.add(bgStack);
        mainStack.add(contentTable);
        // Runs after bgStack and contentTable are in mainStack, so the overlays it adds are drawn
        // above them. It must also come before the alignment calls below, since it is what creates
        // percentTitle.
        lockLevel();

        
        // lockLevel has already added percentageStack to mainStack in every branch; filling it
        // afterwards still shows, because the stack holds the same object.
        percentageStack.add(percentTable);
        percentageStack.add(percentLabelTable);
        
        
        // percentTitle exists only after lockLevel has run; calling this earlier would hit null.
        percentTitle.setAlignment(Align.center);
        percentTitleBottom.setAlignment(Align.center);

    }

	/**
	 * Chooses one of three displays by comparing lastUnlockedLevel with index: greater means
	 * passed, equal means the level now in play, and less means locked. For example, with
	 * lastUnlockedLevel 3, tiles 1 and 2 show Completed, tile 3 shows its percentage, and tile 4
	 * shows Locked.
	 */
	public void lockLevel() {
		
        //If current Level is passed
        if(DataManager.$().playerData.lastUnlockedLevel>index) {
        	percentTitle= new Label("", new LabelStyle(SimpleScreen.font24,  GameScreen.uiStage.frismoSkin.getColor(SkinConstants.COLOR_PERCENT_COLOR)));
        	percentLabelTable.add(percentTitle).width(Value.percentWidth(1f, this)).height(Value.percentHeight(0.2f, this)).expand().fill().top().padTop(Value.percentHeight(0.05f, this)).row();
        	selectorBgTitleTable.add(levelTitle).width(Value.percentWidth(0.9f, this)).height(Value.percentHeight(0.9f, this));
        	percentTitle.setColor(completedColor);
        	mainStack.add(percentageStack);
        	percentTitle.setText("Completed \n");
        	// The try-count line appears only when at least one attempt is recorded. The suffix is
        	// "try" for exactly one and "tries" otherwise, e.g. "4 tries".
        	if(DataManager.$().playerData.levelAttempts[index-1]> 0) {
        		percentLabelTable.add(percentTitleBottom).width(Value.percentWidth(1f, this)).height(Value.percentHeight(0.2f, this)).padTop(Value.percentHeight(-1.39f, this));
        		String tries;
        		if(DataManager.$().playerData.levelAttempts[index-1]== 1) {
        			tries= " try";
        		} else {
        			tries= " tries";
        		}
        		percentTitleBottom.setText(DataManager.$().playerData.levelAttempts[index-1]+tries);
        		percentTitleBottom.setColor(completedColor);
        	}
        } else if(DataManager.$().playerData.lastUnlockedLevel==index) {
        	
        	
        	// If current level not passed,we show percentage in center
        	percentTitle= new Label("", new LabelStyle(SimpleScreen.font40, GameScreen.uiStage.frismoSkin.getColor(SkinConstants.COLOR_PERCENT_COLOR)));
        	percentLabelTable.add(percentTitle).width(Value.percentWidth(1f, this)).height(Value.percentHeight(0.1f, this)).expand().fill().top().padTop(Value.percentHeight(0.05f, this)).row();
        	percentTitle.setColor(percentColor);
        	
        	// Text is the stored percentage followed by " % ", e.g. "57 % ".
        	percentTitle.setText(sb.append(DataManager.$().playerData.currentPercentage).append(" % ").toString()); 	
        	
        	if(DataManager.$().playerData.levelAttempts[index-1]> 0) {
        		String tries;
        		if(DataManager.$().playerData.levelAttempts[index-1]== 1) {
        			tries= " try";
        		} else {
        			tries= " tries";
        		}
        		percentTitleBottom.setText(DataManager.$().playerData.levelAttempts[index-1]+tries);
        		percentLabelTable.add(percentTitleBottom).width(Value.percentWidth(1f, this)).height(Value.percentHeight(0.2f, this)).padTop(Value.percentHeight(-1.39f, this));
        	}
        	
        	
        	mainStack.add(percentageStack);
        	selectorBgTitleTable.add(levelTitle).width(Value.percentWidth(0.9f, this)).height(Value.percentHeight(0.9f, this));
        } else {
        	
        	
        	// If current level locked, we show text "Locked"
        	
        	percentTitle= new Label("", new LabelStyle(SimpleScreen.font24, GameScreen.uiStage.frismoSkin.getColor(SkinConstants.COLOR_PERCENT_COLOR)));
        	percentLabelTable.add(percentTitle).width(Value.percentWidth(1f, this)).height(Value.percentHeight(0.2f, this)).expand().fill().top().padTop(Value.percentHeight(0.05f, this));
        	// lockedTable goes in before percentageStack so the "Locked" label is drawn over the
        	// lock overlay.
        	mainStack.add(lockedTable);
        	mainStack.add(percentageStack);
        	percentTitle.setText("Locked");
        	
        }
		
	}

	public Image getImageBg() {
		return imageBg;
	}

	public void setImageBg(Image imageBg) {
		this.imageBg = imageBg;
	}
}
