package com.ixnovan.guessmyword.model;

import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.results.ScoreLabels;
import com.ixnovan.guessmyword.results.TurnIndicator;
import com.ixnovan.guessmyword.screens.BaseScreen;

/**
 * Score tracker and turn counter for one or two local players.
 */
public final class TurnManager {

    public ScoreLabels scores = null;

    /** Index of the active player (0 or 1). */
    public int currentPlayer = 0;

    public TurnIndicator playerHud = null;

    /** True when two players take turns. */
    private boolean twoPlayers = false;

    /**
     * The turn-switching flag is read from state.twoPlayers once, here; later changes to that
     * flag are not seen by this instance.
     */
    public TurnManager(GuessGame game, BaseScreen screen) {
        currentPlayer = 0;
        twoPlayers = game.state.twoPlayers;
        scores = new ScoreLabels(game, screen);
        playerHud = new TurnIndicator(game, screen);
    }

    /**
     * Adds points to the active player.
     */
    public final void addScore(int points) {
        // Points go to whichever player is active at the moment of the call, and only that
        // player's label is refreshed.
        scores.players.get(currentPlayer).score += points;
        scores.updateScore(currentPlayer);
    }

    /**
     * Switches the active player in two-player mode.
     */
    public final void nextTurn() {
        // With a single player the turn index stays at 0.
        if (twoPlayers) {
            // Example with the flag set: 0 becomes 1 and returns; 1 becomes 2 and falls through to
            // reset to 0.
            currentPlayer++;
            // Wrap to player one after the second turn.
            if (currentPlayer <= 1) {
                return;
            }
        }
        // Also reached when the flag is false, so the index always stays 0 in that mode.
        currentPlayer = 0;
    }
}
