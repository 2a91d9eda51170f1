package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Copies the menu choices held in game.music into game.settings, saves them, then tells the menu
 * the save is done.
 */
final class ResetClickListener extends ClickListener
{
    final MainMenuScreen menu;

    ResetClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }
    
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.menu.game.settings.setDifficulty(this.menu.game.music.difficulty);
        // Settings store the reverse flag: singlePlayer true is saved as multiplayer false.
        this.menu.game.settings.setMultiplayer(!this.menu.game.music.singlePlayer);
        this.menu.game.settings.setColorMode(this.menu.game.music.colorMode);
        this.menu.game.settings.setSoundEnabled(this.menu.game.music.soundEnabled);
        this.menu.game.settings.setVibrationEnabled(this.menu.game.music.vibrationEnabled);
        this.menu.game.settings.save();
        // The click sound is checked after saving and uses the sound flag just written.
        if (this.menu.game.music.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        this.menu.onSettingsSaved();
    }
}
