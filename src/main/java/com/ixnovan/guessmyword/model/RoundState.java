package com.ixnovan.guessmyword.model;

/**
 * Runtime settings and input state shared by the screens.
 */
public final class RoundState {

    public boolean musicEnabled = true;

    public boolean soundEnabled = true;

    public boolean timerRunning = true;

    public boolean twoPlayers = false;

    /** 0 English, 1 Portuguese. */
    public int language = 0;

    public int wrongGuesses = 0;

    /**
     * -1 means no category is selected; the category listeners write 0 to 7 here.
     */
    public int selectedCategory = -1;

    /**
     * Letter entered by the player that has not been checked yet.
     */
    public String pendingGuess = "";

    /**
     * Repeats the field defaults, so every new instance starts from the same state.
     */
    public RoundState() {
        selectedCategory = -1;
        musicEnabled = true;
        soundEnabled = true;
        timerRunning = true;
        twoPlayers = false;
        wrongGuesses = 0;
    }
}
