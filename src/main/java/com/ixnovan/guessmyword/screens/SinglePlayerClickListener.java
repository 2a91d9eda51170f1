/*
 * Main menu handler for one-player mode: it plays the click sound when sound is on, leaves only
 * the clicked player button checked, and records twoPlayers false in game.state.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SinglePlayerClickListener extends ClickListener
{
    final MainMenuScreen menu;

    SinglePlayerClickListener(final MainMenuScreen mainMenuScreen) {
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
        // The other player button is unchecked and this one is checked, which keeps the pair
        // exclusive.
        this.menu.twoPlayersButton.setChecked(false);
        button.setChecked(true);
        // twoPlayers false is saved as onePlayer true once PlayClickListener runs.
        this.menu.game.state.twoPlayers = false;
    }
}
