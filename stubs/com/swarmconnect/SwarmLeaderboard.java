/*
 * Only logs each call with its arguments.
 */
package com.swarmconnect;

import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the leaderboard service's board; the service is not served here. It logs what it
 * is given.
 */
public final class SwarmLeaderboard {

    public static void showLeaderboard(int id) {
        Gdx.app.log("SwarmLeaderboard", "show " + id);
    }

    public static void submitScore(int id, int score) {
        Gdx.app.log("SwarmLeaderboard", "submit " + score + " to " + id);
    }
}
