/*
 * Steps CountdownTimer one second at a time and checks the mm:ss display and when it finishes.
 */
package com.ixnovan.guessmyword.timing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ixnovan.guessmyword.TestGame;

class CountdownTimerTest {

    private static String step(CountdownTimer timer) {
        // update is called with zero elapsed time, yet it still steps one second, so the step
        // comes from wholeSeconds and not from the delta.
        timer.wholeSeconds = 1;
        timer.update(0.0F);
        timer.refreshDisplay();
        return timer.display.toString();
    }

    @Test
    void aStepPastZeroSecondsBorrowsAMinute() {
        CountdownTimer timer = new CountdownTimer(TestGame.toMenu(false).game, 2, 0);
        timer.refreshDisplay();
        assertEquals("02:00", timer.display.toString());
        assertEquals("01:59", step(timer));
        assertFalse(timer.finished);
    }

    @Test
    void runningPastZeroFinishesAndHoldsAtZero() {
        // From 0:02 two steps reach 00:00, and only a third step sets finished; after that the
        // display holds at 00:00.
        CountdownTimer timer = new CountdownTimer(TestGame.toMenu(false).game, 0, 2);
        assertEquals("00:01", step(timer));
        assertEquals("00:00", step(timer));
        assertFalse(timer.finished);
        assertEquals("00:00", step(timer));
        assertTrue(timer.finished);
        assertEquals("00:00", step(timer));
    }
}
