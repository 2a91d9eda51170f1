package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Gdx;

public final class GameSettings
{
    public boolean vibrationEnabled;
    public boolean soundEnabled;
    
    /**
     * Both flags start true. Gdx.input must already exist, so build this only after libGDX has
     * started.
     */
    public GameSettings() {
        this.vibrationEnabled = false;
        this.soundEnabled = false;
        this.vibrationEnabled = true;
        this.soundEnabled = true;
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
    }
}
