/*
 * Menu click handler that selects English: it plays the click sound when sound is on, sets the
 * language in game.state, and keeps the two language buttons exclusive by unchecking the
 * Portuguese button and checking the clicked one.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class EnglishClickListener extends ClickListener
{
    final MainMenuScreen menu;

    EnglishClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        // Language 0 is kept in game.state and reaches saved settings only when
        // PlayClickListener runs.
        this.menu.game.state.language = 0;
        // The cast means this listener may only be attached to an ImageButton.
        final ImageButton button = (ImageButton)event.getListenerActor();
        // Unchecking the other button before checking this one leaves only this language button
        // checked.
        this.menu.portugueseButton.setChecked(false);
        button.setChecked(true);
    }
}
