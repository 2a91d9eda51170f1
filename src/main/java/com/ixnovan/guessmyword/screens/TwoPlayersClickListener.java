/*
 * Main menu handler for two-player mode, the counterpart of SinglePlayerClickListener: it plays
 * the click sound when sound is on, leaves only the clicked player button checked, and records
 * twoPlayers true in game.state.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class TwoPlayersClickListener extends ClickListener
{
    final MainMenuScreen menu;

    TwoPlayersClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        // The cast means this listener may only be attached to an ImageButton.
        final ImageButton button = (ImageButton)event.getListenerActor();
        this.menu.singlePlayerButton.setChecked(false);
        // invalidate() marks each button's layout as dirty, so scene2d recomputes it with the new
        // checked state.
        this.menu.singlePlayerButton.invalidate();
        button.setChecked(true);
        button.invalidate();
        // twoPlayers true is saved as onePlayer false once PlayClickListener runs.
        this.menu.game.state.twoPlayers = true;
    }
}
