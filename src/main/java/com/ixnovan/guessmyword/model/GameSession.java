/*
 * Holds per-session counters and two Stopwatch instances as public fields that other code reads
 * and writes directly. The constructor zeroes the counters, clears finished and resets both new
 * stopwatches, while lastPlayer starts at -1.
 */
package com.ixnovan.guessmyword.model;

import com.ixnovan.guessmyword.timing.Stopwatch;

/**
 * Mutable model for one in-progress game session.
 */
public final class GameSession {

    public int score = 0;

    public int playerCount = 0;

    public int mistakes = 0;

    public int points = 0;

    public int hints = 0;

    public Stopwatch correctLetters = null;

    public Stopwatch wrongLetters = null;

    public boolean finished = false;

    public int streak = 0;

    public int bestScore = 0;

    public int lastPlayer = -1;

    public GameSession() {
        wrongLetters = new Stopwatch();
        correctLetters = new Stopwatch();
        score = 0;
        playerCount = 0;
        hints = 0;
        streak = 0;
        mistakes = 0;
        points = 0;
        finished = false;
        wrongLetters.reset();
        correctLetters.reset();
    }
}
