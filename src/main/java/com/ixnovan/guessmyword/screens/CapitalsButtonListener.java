/*
 * Responds to a click by playing the click sound if the game state allows it, then storing
 * category code 1 and marking the CategoryScreen's category as chosen.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class CapitalsButtonListener
        extends ClickListener
{
    /**
     * Screen whose game, state and assets are reached on every click, so it must be non-null by
     * the time clicked runs.
     */
    final CategoryScreen mainMenu;

    CapitalsButtonListener(CategoryScreen mainMenu)
    {
        this.mainMenu = mainMenu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.mainMenu.game.state.soundEnabled) {
            this.mainMenu.game.assets.clickSound.sound.play();
        }
        this.mainMenu.game.state.selectedCategory = 1;
        this.mainMenu.categoryChosen = true;
    }
}
