/*
 * Shows a title splash with a LOADING label while every game font, texture, sound and music asset
 * loads, then opens the main menu. The constructor hides ads and registers the actor tween
 * accessor, create starts the loads and tweens both actors, and update polls the asset manager
 * each frame. Update runs in two phases keyed on assetsLoaded and the shared timer: retrieval
 * waits for both finished loads and the splash time, and the menu follows half a second later.
 */
package com.ixnovan.guessmyword.screens;

import aurelienribon.tweenengine.Tween;
import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.tween.ActorAccessor;

public final class LoadingScreen extends BaseScreen
{
    /**
     * Minimum seconds the splash stays up before assets are retrieved, even when loading finishes
     * sooner.
     */
    private float splashDuration;
    /**
     * Created directly rather than through the asset manager, so this screen disposes it itself.
     */
    private Texture titleTexture;
    private Label loadingLabel;
    /**
     * False during the loading phase, true during the final half-second wait before the menu.
     */
    private boolean assetsLoaded;

    public LoadingScreen(GuessGame game)
    {
        super(game);
        this.splashDuration = 3.0f;
        this.titleTexture = null;
        this.loadingLabel = null;
        this.assetsLoaded = false;

        // Ads are touched only on Android, and only when a platform is set.
        if (Gdx.app.getType() == Application.ApplicationType.Android && game.platform != null)
        {
            game.platform.showAds(false);
        }

        // Splash time is measured from this reset.
        this.timer.reset();
        this.assetsLoaded = false;
        game.initialized = true;
        // Registered before create runs, since the tweens there target Image and Label actors.
        Tween.registerAccessor(Actor.class, new ActorAccessor());
    }

    @Override
    public void create()
    {
        // Every load() here has a matching retrieve() in update, which runs only after the manager
        // reports all assets finished, so adding an asset needs both calls.
        game.assets.fonts.load();
        game.assets.smallFont.load();
        game.assets.textures.load();
        game.assets.labels.load();
        game.assets.pointsFont.load();
        game.assets.scoreFont.load();
        game.assets.timerFont.load();
        game.assets.buttonFont.load();
        game.assets.pointsSound.load();
        game.assets.starSound.load();
        game.assets.tableInSound.load();
        game.assets.tableOutSound.load();
        game.assets.correctSound.load();
        game.assets.clickSound.load();
        game.assets.wrongSound.load();
        game.assets.loseSound.load();
        game.assets.timeUpSound.load();
        game.assets.tickSound.load();
        game.assets.turnInSound.load();
        game.assets.turnOutSound.load();
        game.assets.backgroundMusic.load();
        (this.titleTexture = new Texture("data/textures/title_1.png")).setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        final TextureRegion titleRegion = new TextureRegion(this.titleTexture);
        final TextureRegionDrawable titleDrawable = new TextureRegionDrawable(titleRegion);
        this.backgroundImage = new Image(titleDrawable, Scaling.stretchX);
        this.backgroundImage.pack();
        final Label.LabelStyle labelStyle = new Label.LabelStyle();
        labelStyle.font = this.game.assets.labels.font;
        labelStyle.fontColor = Color.BLACK;
        this.loadingLabel = new Label("LOADING", labelStyle);
        // Centres the label horizontally at a quarter of the stage height; with a 480-wide stage
        // and a 100-wide label, x is 190.
        this.loadingLabel.setPosition(this.stage.getWidth() / 2.0f - this.loadingLabel.getWidth() / 2.0f, this.stage.getHeight() / 4.0f);
        // Both actors are set transparent before the tweens toward 1.0 start, so the tweens begin
        // from that state.
        makeTransparent(this.backgroundImage);
        makeTransparent(this.loadingLabel);
        Tween.to(this.backgroundImage, 0, 0.5f).target(1.0F).start(this.game.tweenManager);
        Tween.to(this.loadingLabel, 0, 0.5f).target(1.0F).start(this.game.tweenManager);
        this.stage.addActor(this.backgroundImage);
        this.stage.addActor(this.loadingLabel);
    }

    @Override
    public void update(final float dt)
    {
        super.update(dt);
        if (!this.assetsLoaded)
        {
            // wait until the queued assets are done and the splash has been shown long enough
            if (this.game.assets.manager.update() && this.timer.accumulated > this.splashDuration)
            {
                this.game.assets.fonts.retrieve();
                this.game.assets.smallFont.retrieve();
                this.game.assets.textures.retrieve();
                this.game.assets.labels.retrieve();
                this.game.assets.pointsFont.retrieve();
                this.game.assets.scoreFont.retrieve();
                this.game.assets.timerFont.retrieve();
                this.game.assets.buttonFont.retrieve();
                this.game.assets.pointsSound.retrieve();
                this.game.assets.starSound.retrieve();
                this.game.assets.tableInSound.retrieve();
                this.game.assets.tableOutSound.retrieve();
                this.game.assets.correctSound.retrieve();
                this.game.assets.clickSound.retrieve();
                this.game.assets.wrongSound.retrieve();
                this.game.assets.loseSound.retrieve();
                this.game.assets.timeUpSound.retrieve();
                this.game.assets.tickSound.retrieve();
                this.game.assets.turnInSound.retrieve();
                this.game.assets.turnOutSound.retrieve();
                this.game.assets.backgroundMusic.retrieve();
                this.assetsLoaded = true;
                // Restarting the timer gives the second phase its own half-second count, so in
                // that example the menu appears about 3.5 s after the start.
                this.timer.reset();
            }
        }
        else if (this.timer.accumulated > 0.5)
        {
            this.game.setScreen(new MainMenuScreen(this.game));
        }
    }

    @Override
    public void dispose()
    {
        super.dispose();
        // Null when create never ran.
        if (this.titleTexture != null)
        {
            this.titleTexture.dispose();
        }
    }

    @Override
    public void pause()
    {
        super.pause();
    }

    @Override
    public void resume()
    {
        super.resume();
    }

    @Override
    public void hide()
    {
        super.hide();
    }

    /**
     * Back presses are ignored while loading.
     */
    @Override
    public void onBackPressed()
    {
    }
}
