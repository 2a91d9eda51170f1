/*
 * Exit button handler for the main menu. It sends the click into MainMenuScreen.onBackPressed(),
 * so this button and any other caller of that method share one exit path.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Plays the click sound when sound is on, then hands control to the menu's onBackPressed().
 */
final class ExitClickListener extends ClickListener
{
    final MainMenuScreen menu;

    ExitClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        this.menu.onBackPressed();
    }
}
