/*
 * Starts the game on the desktop through the LWJGL3 backend, with a fixed window and a Platform
 * implemented inline.
 */
package com.ixnovan.guessmyword.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.Platform;

/**
 * Desktop start: a 480x800 window running the game. Its Platform does the host's part here and
 * no more: the desktop has no share sheet, so share writes to the log, and no ad service, so
 * showAds does nothing.
 */
public final class DesktopLauncher {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Guess My Word");
        // 480 wide by 800 high: a portrait window.
        config.setWindowedMode(480, 800);
        // The screens step once per 1/60 s with the frame's delta, so frames run at that rate.
        config.setForegroundFPS(60);
        // Lwjgl3Application's constructor runs the game loop and returns only when the window
        // closes.
        new Lwjgl3Application(new GuessGame(new Platform() {
            @Override
            public void share(String title, String subject, String text) {
                // The title becomes the log tag and the message joins subject and text: title
                // Score, subject Result and text 10 log Result: 10 under the tag Score.
                Gdx.app.log(title, subject + ": " + text);
            }

            @Override
            public void showAds(boolean show) {
            }
        }), config);
    }
}
