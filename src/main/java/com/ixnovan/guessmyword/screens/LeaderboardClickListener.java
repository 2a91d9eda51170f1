package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.swarmconnect.SwarmLeaderboard;

final class LeaderboardClickListener extends ClickListener
{
    final MainMenuScreen menu;

    LeaderboardClickListener(final MainMenuScreen mainMenuScreen) {
        super();
        this.menu = mainMenuScreen;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Off Android, or when the platform is null, a click does nothing at all, not even the
        // click sound.
        if (Gdx.app.getType() == Application.ApplicationType.Android && this.menu.game.platform != null) {
            if (this.menu.game.state.soundEnabled) {
                this.menu.game.assets.clickSound.sound.play();
            }
            // The leaderboard id is fixed in code and must match the one the leaderboard service
            // expects.
            SwarmLeaderboard.showLeaderboard(17857);
        }
    }
}
