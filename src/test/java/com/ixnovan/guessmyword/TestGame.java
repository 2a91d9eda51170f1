/*
 * Boots the real GuessGame without a window and acts as its Platform, recording share and ad
 * requests in public lists. start() reuses one headless application, replaces Gdx.app with a spy
 * whose exit() does nothing, and mocks GL, input and net before creating the game; toMenu() then
 * renders until loading ends. Tests find actors by the simple class name of a listener, walk the
 * current screen's stage recursively, and fire click listeners directly rather than sending touch
 * input.
 */
package com.ixnovan.guessmyword;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.doNothing;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.screens.LoadingScreen;

/**
 * Starts a GuessGame in libGDX's headless backend with a GL mock, and drives its screens.
 */
public final class TestGame implements Platform {

    /**
     * Shared by every test in the JVM; each start() wraps it in a new spy and new mocks.
     */
    private static HeadlessApplication app;

    /**
     * Each share() call appends three entries: title, subject, text.
     */
    public final List<String> shared = new ArrayList<>();
    public final List<Boolean> ads = new ArrayList<>();
    /**
     * Reassignable, so a test can create a fresh GuessGame on the same harness, as MenuTest does
     * to read back saved settings.
     */
    public GuessGame game;

    /** Starts a game whose preferences are cleared first; android makes Gdx.app answer Android. */
    public static TestGame start(boolean android) {
        if (app == null) {
            app = new HeadlessApplication(new ApplicationAdapter() {
            });
        }
        Gdx.app = app;
        // Clearing and flushing the preferences file on every start keeps settings saved by an
        // earlier test from leaking in.
        Gdx.app.getPreferences("guessmyword.preferences").clear();
        Gdx.app.getPreferences("guessmyword.preferences").flush();
        Application spied = spy(app);
        // Stubbing exit() lets tests verify the call while the shared application keeps running.
        doNothing().when(spied).exit();
        if (android) {
            doReturn(Application.ApplicationType.Android).when(spied).getType();
        }
        Gdx.app = spied;
        // The GL mock answers just enough for shader and buffer setup: creation and glGen* calls
        // return handle 1, status queries pass only for compile and link status, and all other
        // calls get Mockito defaults.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            String name = invocation.getMethod().getName();
            if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                int pname = invocation.getArgument(1);
                // Example: GL_COMPILE_STATUS writes 1 into the buffer's first slot; any other
                // parameter writes 0.
                boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
                ((IntBuffer) invocation.getArgument(2)).put(0, ok ? 1 : 0);
                return null;
            }
            if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.startsWith("glGen")) {
                return 1;
            }
            return RETURNS_DEFAULTS.answer(invocation);
        });
        Gdx.input = mock(Input.class);
        Gdx.net = mock(Net.class);
        TestGame test = new TestGame();
        test.game = new GuessGame(test);
        test.game.create();
        return test;
    }

    /** Starts a game and renders the loading screen until the main menu is shown. */
    public static TestGame toMenu(boolean android) {
        TestGame test = start(android);
        test.toMenu();
        return test;
    }

    /** Renders the loading screen until the assets are in and the main menu is shown. */
    public void toMenu() {
        // Renders four seconds of frames, then 0.1 s steps while loading lasts, for at most 30 s
        // of wall-clock time; past that the caller gets whatever screen is current.
        runFor(4.0F);
        long end = System.currentTimeMillis() + 30000;
        while (game.getScreen() instanceof LoadingScreen && System.currentTimeMillis() < end) {
            runFor(0.1F);
        }
        // A further second of frames runs on the screen that replaced the loading screen.
        runFor(1.0F);
    }

    @Override
    public void share(String title, String subject, String text) {
        shared.add(title);
        shared.add(subject);
        shared.add(text);
    }

    @Override
    public void showAds(boolean show) {
        ads.add(show);
    }

    public BaseScreen screen() {
        return (BaseScreen) game.getScreen();
    }

    /** Renders frames of 1/50 s for the given seconds of game time. */
    public void runFor(float seconds) {
        // Example: 1.0 s gives 50 frames and 0.5 s gives 25; anything under 0.01 s rounds to zero
        // frames.
        for (int i = 0; i < Math.round(seconds * 50.0F); i++) {
            game.getScreen().render(0.02F);
        }
    }

    /** The first actor on the screen's stage that has a listener of the given class name. */
    public Actor find(String listener) {
        // The walk is depth-first from the stage root, so the first match in that order wins.
        for (Actor actor : all(Actor.class)) {
            for (EventListener l : actor.getListeners()) {
                if (l.getClass().getSimpleName().equals(listener)) {
                    return actor;
                }
            }
        }
        throw new AssertionError("no actor with a " + listener);
    }

    /** Clicks an actor by firing its click listeners. */
    public static void click(Actor actor) {
        InputEvent event = new InputEvent();
        event.setListenerActor(actor);
        for (EventListener l : actor.getListeners()) {
            // Every ClickListener fires in order, including the one a scene2d Button adds to
            // itself, which toggles its checked state.
            if (l instanceof ClickListener) {
                ((ClickListener) l).clicked(event, 0.0F, 0.0F);
            }
        }
    }

    public void click(String listener) {
        click(find(listener));
    }

    /** Every actor of the given class on the screen's stage, children included. */
    public <T extends Actor> List<T> all(Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(screen().stage.getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Actor actor, Class<T> type, List<T> found) {
        if (type.isInstance(actor)) {
            found.add(type.cast(actor));
        }
        if (actor instanceof Group) {
            for (Actor child : ((Group) actor).getChildren()) {
                collect(child, type, found);
            }
        }
    }

    /** The texts of the visible labels on the screen's stage. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (Label label : all(Label.class)) {
            // Only the label's own visible flag is read, not its parents'.
            if (label.isVisible()) {
                texts.add(label.getText().toString());
            }
        }
        return texts;
    }

    /** How many visible images show the given atlas region. */
    public int shown(String region) {
        int count = 0;
        for (Image image : all(Image.class)) {
            // Regions are compared by identity with the atlas lookup, not by name.
            if (image.isVisible() && image.getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) image.getDrawable()).getRegion() == game.assets.textures.atlas.findRegion(region)) {
                count++;
            }
        }
        return count;
    }
}
