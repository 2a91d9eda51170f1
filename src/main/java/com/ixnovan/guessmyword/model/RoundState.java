package com.ixnovan.guessmyword.model;

/**
 * Runtime settings and input state shared by the screens.
 */
public final class RoundState {

    public boolean guessAllowed = true;

    public boolean hintsAllowed = true;

    public boolean timerRunning = true;

    public boolean finished = false;

    public int wrongGuesses = 0;

    /**
     * -1 means no option is selected; the menu listeners write option numbers such as 6 or 7 here.
     */
    public int currentPlayer = -1;

    /**
     * Letter entered by the player that has not been checked yet.
     */
    public String pendingGuess = "";

    /**
     * Repeats the field defaults, so every new instance starts from the same state.
     */
    public RoundState() {
        currentPlayer = -1;
        guessAllowed = true;
        hintsAllowed = true;
        timerRunning = true;
        finished = false;
        wrongGuesses = 0;
    }
}
