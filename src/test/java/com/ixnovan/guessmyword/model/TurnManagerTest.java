/*
 * Checks turn passing and scoring in TurnManager on a game brought to the main menu, with the
 * player count set in game.state before the manager is built.
 */
package com.ixnovan.guessmyword.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ixnovan.guessmyword.TestGame;

class TurnManagerTest {

    private static TurnManager turns(boolean twoPlayers) {
        TestGame test = TestGame.toMenu(false);
        // twoPlayers is set before construction so the new manager sees the chosen mode.
        test.game.state.twoPlayers = twoPlayers;
        return new TurnManager(test.game, test.screen());
    }

    @Test
    void twoPlayersTakeTurnsAndPointsGoToTheActivePlayer() {
        TurnManager turns = turns(true);
        // Example: with two players, the turn goes from 0 to 1 and back to 0; the 3 points go to
        // player 1 and the 2 points to player 0.
        turns.nextTurn();
        assertEquals(1, turns.currentPlayer);
        turns.addScore(3);
        turns.nextTurn();
        assertEquals(0, turns.currentPlayer);
        turns.addScore(2);
        assertEquals(2, turns.scores.players.get(0).score);
        assertEquals(3, turns.scores.players.get(1).score);
    }

    @Test
    void aSinglePlayerKeepsTheTurn() {
        TurnManager turns = turns(false);
        turns.nextTurn();
        assertEquals(0, turns.currentPlayer);
        turns.addScore(4);
        turns.addScore(1);
        assertEquals(5, turns.scores.players.get(0).score);
    }
}
