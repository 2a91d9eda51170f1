/*
 * Keeps game.state.musicEnabled equal to the checked state of the clicked ImageButton, playing the
 * click sound first when sound is on.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MusicToggleClickListener extends ClickListener
{
    final MainMenuScreen menu;

    MusicToggleClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        // The cast needs this listener to be attached to an ImageButton.
        final ImageButton button = (ImageButton)event.getListenerActor();
        this.menu.game.state.musicEnabled = button.isChecked();
    }
}
