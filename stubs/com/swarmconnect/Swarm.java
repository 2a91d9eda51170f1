/*
 * Reports the service as never enabled.
 */
package com.swarmconnect;

/**
 * Stand-in for the leaderboard service the Android build signs into; the service is not served
 * here. Nothing signs in, so it is never enabled.
 */
public final class Swarm {

    public static boolean isEnabled() {
        return false;
    }
}
