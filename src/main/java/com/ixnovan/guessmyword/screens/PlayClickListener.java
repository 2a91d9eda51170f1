/*
 * Play button handler that commits the menu choices. Every value the other menu listeners wrote
 * into game.state is copied into game.settings and saved, so a fresh start of the game restores
 * them.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Copies the menu choices held in game.state into game.settings, saves them, then tells the menu
 * to start the game.
 */
final class PlayClickListener extends ClickListener
{
    final MainMenuScreen menu;

    PlayClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }
    
    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        this.menu.game.settings.setLanguage(this.menu.game.state.language);
        // Settings store the reverse flag: twoPlayers true is saved as onePlayer false.
        this.menu.game.settings.setOnePlayer(!this.menu.game.state.twoPlayers);
        this.menu.game.settings.setTimingOn(this.menu.game.state.timerRunning);
        this.menu.game.settings.setSoundEnabled(this.menu.game.state.soundEnabled);
        this.menu.game.settings.setMusicEnabled(this.menu.game.state.musicEnabled);
        // Until this save runs, the language, player, timer, sound and music clicks exist only in
        // game.state.
        this.menu.game.settings.save();
        // The click sound is checked after saving and uses the sound flag just written.
        if (this.menu.game.state.soundEnabled) {
            this.menu.game.assets.clickSound.sound.play();
        }
        // The flag only asks the menu to start; MenuTest sees CategoryScreen only after later
        // frames have rendered.
        this.menu.startGame = true;
    }
}
