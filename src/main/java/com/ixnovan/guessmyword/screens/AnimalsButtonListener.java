/*
 * Handles a click on one category button by playing the shared click sound when sound is enabled,
 * storing category code 4 in the game state and raising the owning screen's categoryChosen flag.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class AnimalsButtonListener
        extends ClickListener
{
    final CategoryScreen mainMenu;

    AnimalsButtonListener(CategoryScreen mainMenu)
    {
        this.mainMenu = mainMenu;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y)
    {
        if (this.mainMenu.game.state.soundEnabled) {
            this.mainMenu.game.assets.clickSound.sound.play();
        }
        // The code is written before the flag is raised, so anything reacting to categoryChosen
        // already sees the new selectedCategory.
        this.mainMenu.game.state.selectedCategory = 4;
        this.mainMenu.categoryChosen = true;
    }
}
