/*
 * Builds the objects every screen shares when libGDX calls create, then hands control to the
 * loading screen. create fills the round state from the saved preferences, then counts and saves
 * this start before any screen runs. dispose lets Game hide the current screen before the asset
 * manager is freed.
 */
package com.ixnovan.guessmyword;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Game;
import com.ixnovan.guessmyword.assets.Assets;
import com.ixnovan.guessmyword.assets.ButtonFactory;
import com.ixnovan.guessmyword.model.GamePrefs;
import com.ixnovan.guessmyword.model.RoundState;
import com.ixnovan.guessmyword.screens.LoadingScreen;

/**
 * The game the backend runs: holds what every screen shares and opens the loading screen.
 */
public class GuessGame extends Game {

    public Assets assets = null;

    /** Saved preferences. */
    public GamePrefs settings = null;

    /** Runtime settings and input state shared by the screens. */
    public RoundState state = null;

    public TweenManager tweenManager = null;

    public ButtonFactory buttonFactory = null;

    /** Host services: sharing and ads. */
    public Platform platform = null;

    /** Set by the loading screen, cleared by the first main menu show. */
    public boolean initialized = false;

    public GuessGame(Platform platform) {
        this.platform = platform;
    }

    @Override
    public void create() {
        tweenManager = new TweenManager();
        assets = new Assets();
        buttonFactory = new ButtonFactory(this);
        settings = new GamePrefs();
        state = new RoundState();
        state.soundEnabled = settings.isSoundEnabled();
        state.musicEnabled = settings.isMusicEnabled();
        state.timerRunning = settings.isTimingOn();
        // Preferences store one-player mode, so the shared flag is its negation: isOnePlayer true
        // gives twoPlayers false.
        state.twoPlayers = !settings.isOnePlayer();
        state.language = settings.getLanguage();
        // Each start counts one play; the rate dialog waits for more than 6.
        settings.incrementPlayCount();
        settings.save();
        // Set last, because the loading screen receives this game and reaches assets,
        // buttonFactory and state through it.
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void dispose() {
        super.dispose();
        assets.manager.dispose();
    }
}
