/*
 * Shows the end-of-level result on the UI stage. It draws a dimmed backdrop and a centred panel
 * with the outcome, percentage, attempt and jump counts, plus buttons to restart, return to the
 * menu or go on. show adds the dialog to the stage once, tracked by isOpened, and dispose clears
 * that flag so a later show adds it again. initView builds all content into mainCont, so
 * BaseDialog's slide-in moves it as one piece. Only a percent of exactly 100 counts as a win; any
 * other value gets the failure layout.
 */
package com.calnoria.jumpgame.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.calnoria.jumpgame.JumpGame;
import com.calnoria.jumpgame.manager.DataManager;
import com.calnoria.jumpgame.screens.GameScreen;
import com.calnoria.jumpgame.screens.MenuScreen;
import com.calnoria.jumpgame.screens.SimpleScreen;
import com.calnoria.jumpgame.stage.GameStage;

public class LevelCompleteDialog extends BaseDialog {

    private Button restartBtn;
    private Button backToMenuBtn;
    private Button nextLevelBtn;

    private Table baseTable;
    private Table bgTable;

    private Table backToMenuOutsideTable;
    private Table backToMenuTable;

    private Table buttonsOutsideTable;
    private Table buttonsTable;

    private Table restartTable;
    private Stack mainStack;
    private Image blackPixel;

    private Label winLoseLabel;
    private Label winPercentLabel;
    private Label jumpsLabel;
    private Label attemptsLabel;

    // No initializer: the base constructor's show() sets it, and an initializer would reset it.
    private boolean isOpened;

    /**
     * The base slide-in runs on every call, but the dialog is added to uiStage only while it is
     * not marked open, so repeated calls don't add it again.
     */
    @Override
    public void show() {
        super.show();
        if (!isOpened) {
            isOpened = true;
            SimpleScreen.uiStage.addActor(this);
        }
    }

    /**
     * percent is final because the back-to-menu listener reads it later to decide whether to
     * unlock the next level.
     */
    public void initView(final int percent, int jumps, int attempts) {

        mainStack = new Stack();
        baseTable = new Table();
        bgTable = new Table();

        buttonsTable = new Table();
        restartTable = new Table();
        buttonsOutsideTable = new Table();

        backToMenuTable = new Table();
        backToMenuOutsideTable = new Table();

        blackPixel = new Image(SimpleScreen.uiStage.frismoSkin.getDrawable("blackPixel"));

        // The builder is shared through the game object, so it must be empty on entry, since the
        // first append doesn't clear it. toString copies each text before the clear. With percent
        // 75, attempts 3 and jumps 12, the labels read "75%", "Attempt #3" and "12 Jumps".
        StringBuilder sb = GameStage.instance.game.getStringBuilder();
        winPercentLabel = new Label(sb.append(percent).append("%").toString(), new Label.LabelStyle(SimpleScreen.font150, GameScreen.uiStage.frismoSkin.getColor("percentColor")));
        sb.delete(0, sb.length());
        attemptsLabel = new Label(sb.append("Attempt #").append(attempts).toString(), new Label.LabelStyle(SimpleScreen.font40, GameScreen.uiStage.frismoSkin.getColor("white")));
        sb.delete(0, sb.length());
        jumpsLabel = new Label(sb.append(jumps).append(" Jumps").toString(), new Label.LabelStyle(SimpleScreen.font40, GameScreen.uiStage.frismoSkin.getColor("white")));
        // Clearing after the last label leaves the shared builder empty for its next user.
        sb.delete(0, sb.length());

        restartBtn = new Button(SimpleScreen.uiStage.frismoSkin.getDrawable("refresh-btn"));
        // touchDown acts on press rather than release, and returning true claims the touch. The
        // dialog is taken off the stage first, then GameStage.restartGame runs.
        restartBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LevelCompleteDialog.this.remove();
                GameStage.instance.restartGame();
                return true;
            }
        });
        backToMenuBtn = new Button(SimpleScreen.uiStage.frismoSkin.getDrawable("close-btn"));
        backToMenuBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LevelCompleteDialog.this.remove();
                // Leaving for the menu always ends bonus mode.
                JumpGame.instance.isBonusLevel = false;
                // Unlocking happens only when the level was won and is the highest unlocked one.
                // For example, lastUnlockedLevel 3, currentLevel 3 and percent 100 calls
                // updateLevel, while replaying level 2 skips it. The old menu screen is then
                // disposed and replaced by one built after the update.
                if (percent == 100 && DataManager.$().playerData.lastUnlockedLevel == JumpGame.instance.currentLevel) {
                    DataManager.$().updateLevel();
                    JumpGame.instance.menuScreen.dispose();
                    JumpGame.instance.menuScreen = new MenuScreen(JumpGame.instance);
                }
                // Shows the rebuilt menu if one was just made, otherwise the existing one.
                JumpGame.instance.setScreen(JumpGame.instance.menuScreen);
                return true;
            }
        });

        nextLevelBtn = new Button(SimpleScreen.uiStage.frismoSkin.getDrawable("next-btn"));
        nextLevelBtn.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LevelCompleteDialog.this.remove();
                // The shared cover is made fully transparent before being added, so the 0.17s
                // alpha action fades it from clear to opaque. After a further 0.1s delay, one flag
                // on GameStage is set rather than switching levels here.
                final Image cover = SimpleScreen.uiStage.cover;
                cover.getColor().a = 0f;
                SimpleScreen.uiStage.addActor(cover);
                cover.addAction(Actions.sequence(Actions.alpha(1, 0.17f), Actions.run(new Runnable() {

                    @Override
                    public void run() {
                        cover.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                // isBonusLevel is read when the delayed runnable runs, not at the
                                // moment of the touch.
                                if(JumpGame.instance.isBonusLevel) {
                                    GameStage.instance.startBonusLevel = true;
                                } else {
                                    GameStage.instance.startNewGame = true;
                                }

                            }
                        })));
                    }
                })));
                return true;
            }
        });

        // baseTable spans the whole stage, so each Value.percentWidth(..., baseTable) below is a
        // fraction of the stage width. At 1280 wide, 0.11 gives 140.8-pixel square button cells
        // and 0.4 a 512-pixel square panel.
        baseTable.setSize(SimpleScreen.uiStage.getWidth(), SimpleScreen.uiStage.getHeight());
        blackPixel.setSize(SimpleScreen.uiStage.getWidth(), SimpleScreen.uiStage.getHeight());
        // Half-transparent black over the whole stage dims whatever is drawn beneath the dialog.
        blackPixel.setColor(0, 0, 0, 0.5f);

        restartTable.add(restartBtn).width(Value.percentWidth(0.11f, baseTable)).height(Value.percentWidth(0.11f, baseTable));
        // The close button gets a 0.11-width cell pinned top-left and is drawn inside it at 0.07
        // width: about 89.6 px within a 140.8 px cell at 1280 wide.
        backToMenuOutsideTable.add(backToMenuTable).
                width(Value.percentWidth(0.11f, baseTable)).
                height(Value.percentWidth(0.11f, baseTable)).
                fill().expand().top().left().
                padLeft(Value.percentWidth(0.0005f, baseTable)).
                padTop(Value.percentWidth(0.0005f, baseTable));
        backToMenuTable.add(backToMenuBtn).width(Value.percentWidth(0.07f, baseTable)).height(Value.percentWidth(0.07f, baseTable));
        // The button column is as tall as the stage and aligned bottom-right, so the single button
        // added below lands in the lower-right corner.
        buttonsOutsideTable.add(buttonsTable).height(SimpleScreen.uiStage.getHeight()).width(Value.percentWidth(0.11f, baseTable)).fill().expand().right().bottom();
        baseTable.add(bgTable).width(Value.percentWidth(0.4f, baseTable)).height(Value.percentWidth(0.4f, baseTable)).expand().fill().row();

        // The win layout offers only the next-level button and every other percent offers only the
        // restart button; back-to-menu appears in both.
        if (percent == 100) {
            bgTable.setBackground(SimpleScreen.uiStage.frismoSkin.getDrawable("level-complete-bg"));
            winLoseLabel = new Label("WELL DONE", new Label.LabelStyle(SimpleScreen.font40, GameScreen.uiStage.frismoSkin.getColor("win")));
            buttonsTable.add(nextLevelBtn).
                    width(Value.percentWidth(0.11f, baseTable)).
                    height(Value.percentWidth(0.11f, baseTable)).
                    expand().fill().bottom().
                    padRight(Value.percentWidth(0.05f, baseTable)).
                    padBottom(Value.percentWidth(0.025f, baseTable));
        } else {
            bgTable.setBackground(SimpleScreen.uiStage.frismoSkin.getDrawable("level-failed-bg"));
            winLoseLabel = new Label("LEVEL FAILED", new Label.LabelStyle(SimpleScreen.font50, GameScreen.uiStage.frismoSkin.getColor("lose")));
            
            buttonsTable.add(restartTable).
                    width(Value.percentWidth(0.11f, baseTable)).
                    height(Value.percentWidth(0.11f, baseTable)).expand().fill().bottom().
                    padRight(Value.percentWidth(0.05f, baseTable)).
                    padBottom(Value.percentWidth(0.025f, baseTable));
        }

        // Row heights scale with the panel width at 0.2, 0.4, 0.15 and 0.15, so in a 512-pixel
        // panel the percentage row is 204.8 px tall.
        bgTable.add(winLoseLabel).height(Value.percentWidth(0.2f, bgTable)).row();
        bgTable.add(winPercentLabel).height(Value.percentWidth(0.4f, bgTable)).row();
        bgTable.add(attemptsLabel).height(Value.percentWidth(0.15f, bgTable)).padTop(Value.percentHeight(0.05f, bgTable)).row();
        bgTable.add(jumpsLabel).height(Value.percentWidth(0.15f, bgTable)).padBottom(Value.percentHeight(0.05f, bgTable));

        // Stack children are sized to the stack and drawn in the order added, so the dimming pixel
        // sits at the back and the close button on top.
        mainStack.setSize(SimpleScreen.uiStage.getWidth(), SimpleScreen.uiStage.getHeight());
        mainStack.addActor(blackPixel);
        mainStack.addActor(baseTable);
        mainStack.addActor(buttonsOutsideTable);
        mainStack.addActor(backToMenuOutsideTable);

        // Putting everything in mainCont lets BaseDialog's slide-and-fade move the whole layout at
        // once.
        mainCont.addActor(mainStack);

    }

    public boolean isOpened() {
        return isOpened;
    }

    public void setIsOpened(boolean isOpened) {
        this.isOpened = isOpened;
    }

    @Override
    protected void dispose() {
        super.dispose();
        // Clearing the open flag after removal lets the next show call add the dialog to uiStage
        // again.
        setIsOpened(false);
        remove();
    }

}
