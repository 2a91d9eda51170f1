package com.ixnovan.guessmyword.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.timing.Stopwatch;

/**
 * Base class for all screens: stage creation, input routing, and shared helpers.
 */
public abstract class BaseScreen implements Screen {

    /** Game instance. */
    public GuessGame game = null;

    /** Stage for this screen. */
    public Stage stage = null;

    /** Timer advanced on every fixed update step. */
    public Stopwatch timer = null;

    /** Back-button state for this screen. */
    public BackKeyHandler backKeyHandler = null;

    /** Background image set by {@link #setBackground}. */
    public Image backgroundImage = null;

    /** Fixed-step accumulator fields used to keep simulation stable across frame drops. */
    private float accumulator = 0.0F;
    /**
     * One fixed step lasts 1/60 s, about 16.7 ms.
     */
    private float frameStep = 0.016666668F;
    /**
     * The cap is two steps. After a stall, at most two updates run before the next draw instead of
     * a long catch-up burst.
     */
    private float maxAccumulator = frameStep * 2.0F;

    /**
     * The constructor takes over input. The stage of the most recently constructed screen receives
     * all events.
     */
    public BaseScreen(GuessGame game) {

        this.game = game;

        // Base stage keeps all screens in the same logical virtual resolution.
        stage = new Stage(new StretchViewport(480.0F, 800.0F));

        // Center the camera on the 480x800 virtual area.
        stage.getCamera().position.set(240.0F, 400.0F, 0.0F);

        // Each screen gets its own back-key state, so enabling back handling on one screen does
        // not carry over to another.
        backKeyHandler = new BackKeyHandler();
        timer = new Stopwatch();

        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void render(float delta) {

        // Clamp delta to handle stalls without cascading catch-up updates.
        accumulator += delta;
        // Example: a 0.5 s stall leaves about 0.033 s in the accumulator instead of 0.5 s.
        if (accumulator > maxAccumulator) {
            accumulator = maxAccumulator;
        }

        // Fixed-step logic update
        while (accumulator > frameStep) {

            // Each step advances by the frame's delta, not by frameStep, so a frame that runs two
            // steps moves timers and tweens by twice delta.
            timer.update(delta);

            // Update tween
            game.tweenManager.update(delta);

            stage.act(delta);

            update(delta);


            // Time left over that is shorter than one step carries into the next frame.
            accumulator -= frameStep;
        }

        // Clear the screen before drawing the stage.
        Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        // The screen is cleared to white every frame before the stage draws.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.draw();

        // Poll the back key.
        if (backKeyHandler.backEnabled && Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            // The key is polled rather than handled as an event, so onBackPressed runs on every
            // frame the key stays down. Overrides must tolerate repeated calls.
            onBackPressed();
        }
    }

    @Override
    public final void resize(int width, int height) {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "...resizing...");
    }

    @Override
    public void show() {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "AbstractScreen.show() called...");
        create();
    }

    /** Called once when the screen is shown, to build its actors. */
    public void create() {
    }

    /** Called on every fixed update step. */
    public void update(float delta) {
    }

    @Override
    public void hide() {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "AbstractScreen.hide() called...");

    }

    @Override
    public void pause() {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "AbstractScreen.pause() called...");

    }

    @Override
    public void resume() {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "AbstractScreen.resume() called...");

    }

    public void dispose() {
        Gdx.app.log("SAMPLESTUDIO GUESSMYNUMBER", "AbstractScreen.dispose() called...");

        // Subclasses that override dispose() must call super, or the stage is never disposed.
        stage.dispose();
    }

    /** Called when the back key is pressed while back handling is enabled. */
    public abstract void onBackPressed();

    public static void makeTransparent(Actor actor) {
        actor.setColor(
                actor.getColor().r,
                actor.getColor().g,
                actor.getColor().b,
                0.0f

        );
    }

    /**
     * Returns the X position that horizontally centers the given actor on the stage.
     *
     * @param actor the actor to center.
     * @return the centered X position.
     */
    public final float centeredX(Actor actor) {
        return stage.getWidth() / 2.0F - actor.getWidth() / 2.0F;
    }

    /**
     * Sets a background image on this screen.
     *
     * @param region the texture region to use as the background.
     * @param scaling the scaling strategy for the background image.
     */
    public final void setBackground(TextureRegion region, Scaling scaling) {
        TextureRegionDrawable drawable = new TextureRegionDrawable(region);
        backgroundImage = new Image(drawable, scaling);
        backgroundImage.setPosition(0.0F, 0.0F);
        backgroundImage.pack();
        stage.addActor(backgroundImage);
    }
}
