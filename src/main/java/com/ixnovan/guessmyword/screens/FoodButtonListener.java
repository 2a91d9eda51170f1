/*
 * Responds to a click by playing the click sound when enabled, storing category code 3 in the
 * shared game state and setting the CategoryScreen's categoryChosen flag.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class FoodButtonListener
        extends ClickListener
{
    final CategoryScreen mainMenu;

    FoodButtonListener(CategoryScreen mainMenu)
    {
        this.mainMenu = mainMenu;
    }

    /**
     * Called by scene2d when the button is clicked; x and y are ignored, so the same category is
     * chosen wherever the button is hit.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.mainMenu.game.state.soundEnabled) {
            this.mainMenu.game.assets.clickSound.sound.play();
        }
        this.mainMenu.game.state.selectedCategory = 3;
        this.mainMenu.categoryChosen = true;
    }
}
