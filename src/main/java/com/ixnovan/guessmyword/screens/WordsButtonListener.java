/*
 * Category screen handler with the same flow as ProfessionsButtonListener: click sound, then the
 * category number, then the flag.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for the dictionary button, category 7. The sound plays only when
 * state.soundEnabled is set; it then stores 7 in state.selectedCategory and marks the category
 * chosen.
 */
final class WordsButtonListener extends ClickListener {

    final CategoryScreen screen;

    WordsButtonListener(CategoryScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.state.soundEnabled) {
            screen.game.assets.clickSound.sound.play();
        }
        screen.game.state.selectedCategory = 7;
        // The flag is set last, so anything that checks categoryChosen finds selectedCategory
        // already set to 7.
        screen.categoryChosen = true;
    }
}
