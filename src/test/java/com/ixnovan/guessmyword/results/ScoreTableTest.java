/*
 * Checks the text ScoreTable shows after a round: the score alone for one player, or the winner's
 * name or a tie with the winner's score for two, in English or Portuguese according to
 * state.language.
 */
package com.ixnovan.guessmyword.results;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.ixnovan.guessmyword.TestGame;

class ScoreTableTest {

    private TestGame test;
    private ScoreTable table;

    private void build(boolean twoPlayers) {
        test = TestGame.toMenu(false);
        test.game.state.twoPlayers = twoPlayers;
        table = new ScoreTable(test.game, test.screen());
    }

    /** The texts of the labels on the table, the last actor added to the stage. */
    private String shown(int points1, int points2) {
        table.showResult(points1, points2);
        StringBuilder texts = new StringBuilder();
        // showResult must add the table as the last stage actor; its label texts are joined with a
        // bar in child order.
        for (Actor actor : ((Group) test.screen().stage.getActors().peek()).getChildren()) {
            if (actor instanceof Label) {
                texts.append(((Label) actor).getText()).append('|');
            }
        }
        return texts.toString();
    }

    @Test
    void onePlayerSeesTheScore() {
        build(false);
        assertEquals("SCORE|7|", shown(7, 0));
        test.game.state.language = 1;
        assertEquals("PONTOS|7|", shown(7, 0));
    }

    @Test
    void twoPlayersSeeTheWinnerWithTheWinnersScoreOrATie() {
        build(true);
        // Example: points 3 and 7 give PLAYER 2 with 7, the higher score; 4 and 4 give a tie
        // showing 4.
        assertEquals("PLAYER 2|7|", shown(3, 7));
        assertEquals("TIE!|4|", shown(4, 4));
        test.game.state.language = 1;
        assertEquals("EMPATE!|4|", shown(4, 4));
    }
}
