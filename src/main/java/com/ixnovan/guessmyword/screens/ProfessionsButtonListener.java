/*
 * Category screen handler that only writes shared state and a flag on CategoryScreen and switches
 * no screen itself.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Click handler for the occupations button, category 6. It plays the click sound if
 * state.soundEnabled is set, stores 6 in state.selectedCategory, then marks the category chosen.
 */
final class ProfessionsButtonListener extends ClickListener {

    final CategoryScreen screen;

    ProfessionsButtonListener(CategoryScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        if (screen.game.state.soundEnabled) {
            screen.game.assets.clickSound.sound.play();
        }
        screen.game.state.selectedCategory = 6;
        // selectedCategory is written before the flag, so it already holds 6 whenever
        // categoryChosen is seen true.
        screen.categoryChosen = true;
    }
}
