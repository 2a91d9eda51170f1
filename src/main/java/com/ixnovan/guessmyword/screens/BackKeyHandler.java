/*
 * Makes libGDX capture the back and menu keys when built, and carries two public flags that start
 * true.
 */
package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Gdx;

public final class BackKeyHandler
{
    public boolean backEnabled;
    public boolean soundEnabled;
    
    /**
     * Both flags start true. Gdx.input must already exist, so build this only after libGDX has
     * started.
     */
    public BackKeyHandler() {
        this.backEnabled = true;
        this.soundEnabled = true;
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
    }
}
