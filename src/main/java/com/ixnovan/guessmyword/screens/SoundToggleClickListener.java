/*
 * Sets game.state.soundEnabled from the checked state of the clicked ImageButton, then plays the
 * click sound only if sound is now on.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class SoundToggleClickListener extends ClickListener
{
    final MainMenuScreen menu;

    SoundToggleClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        final ImageButton button = (ImageButton)event.getListenerActor();
        this.menu.game.state.soundEnabled = button.isChecked();
        // The flag is written before this check, so switching sound off is silent while switching
        // it on plays the click.
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
    }
}
