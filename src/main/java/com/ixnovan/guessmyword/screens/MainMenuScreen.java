/*
 * Builds and runs the game's main menu: show() creates the credit labels, background, shadows and
 * buttons, and positions each one relative to the others. It then records each laid-out position,
 * moves every actor off screen and tweens it back. If the play-count rule is met, a rate dialog
 * opens and the menu buttons are dimmed and locked until render() sees the dialog hiding. render()
 * also watches the startGame and exitRequested flags, which click listeners or the back key set.
 * When one is set, render() starts slideOutButtons() once, waits on the shared timer, then
 * switches to a new CategoryScreen or quits the app. dispose() releases the background and can
 * unload all game assets.
 */
package com.ixnovan.guessmyword.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.results.RateDialog;
import com.ixnovan.guessmyword.tween.ActorAccessor;

/**
 * Main menu screen that lays out its buttons and their shadows, slides them in when shown, and
 * slides them all out again before leaving for CategoryScreen or quitting the app.
 */
public final class MainMenuScreen extends BaseScreen {

    /**
     * render() acts on these two flags, and onBackPressed() sets exitRequested. Both are
     * package-private, so other classes in this package, such as the click listeners built with
     * this screen, can set them.
     */
    boolean startGame = false;
    boolean exitRequested = false;
    /**
     * Set by slideOutButtons(), so render() starts the slide-out tweens only once and on later
     * frames only checks the timer.
     */
    private boolean buttonsSlidOut = false;

    /**
     * Package-private, like the two language buttons below, while most other buttons are private.
     * These four are the single-player, two-player and language buttons that show() syncs from
     * game.state.
     */
    ImageButton singlePlayerButton = null;
    ImageButton twoPlayersButton = null;
    private ImageButton playButton = null;
    private ImageButton soundButton = null;
    private ImageButton timerButton = null;
    /**
     * exitButton is the only button that show() leaves out of the rate-dialog dimming and locking,
     * so it stays opaque and clickable while the dialog is open.
     */
    private ImageButton exitButton = null;
    private ImageButton musicButton = null;
    private ImageButton loginButton = null;
    ImageButton englishButton = null;
    ImageButton portugueseButton = null;
    private ImageButton facebookButton = null;
    private ImageButton rateButton = null;

    /**
     * Drop shadows drawn under the buttons. facebookButton has none. Each shadow is built in
     * show() from the shared square or round shadow region.
     */
    private Image singlePlayerShadow = null;
    private Image twoPlayersShadow = null;
    private Image playShadow = null;
    private Image timerShadow = null;
    private Image soundShadow = null;
    private Image musicShadow = null;
    private Image exitShadow = null;
    private Image loginShadow = null;
    private Image portugueseShadow = null;
    private Image englishShadow = null;
    private Image rateShadow = null;

    /**
     * Laid-out button positions, written in show() just before the buttons move off screen. The
     * slide-in tweens target these points, and slideOutButtons() reuses their y values so each
     * button leaves at the height it was laid out at.
     */
    private Vector2 playOrigin = null;
    private Vector2 singlePlayerOrigin = null;
    private Vector2 twoPlayersOrigin = null;
    private Vector2 timerOrigin = null;
    private Vector2 soundOrigin = null;
    private Vector2 musicOrigin = null;
    private Vector2 exitOrigin = null;
    private Vector2 loginOrigin = null;
    private Vector2 englishOrigin = null;
    private Vector2 portugueseOrigin = null;
    private Vector2 facebookOrigin = null;
    private Vector2 rateOrigin = null;

    /**
     * Shadow counterparts of the button origins above. They are filled and used in the same way.
     */
    private Vector2 playShadowOrigin = null;
    private Vector2 singlePlayerShadowOrigin = null;
    private Vector2 twoPlayersShadowOrigin = null;
    private Vector2 timerShadowOrigin = null;
    private Vector2 soundShadowOrigin = null;
    private Vector2 musicShadowOrigin = null;
    private Vector2 exitShadowOrigin = null;
    private Vector2 loginShadowOrigin = null;
    private Vector2 englishShadowOrigin = null;
    private Vector2 portugueseShadowOrigin = null;
    private Vector2 rateShadowOrigin = null;

    /**
     * Credit lines stacked at the bottom-left of the stage and faded in with the background on the
     * first show.
     */
    private Label musicCredit = null;
    private Label soundCredit = null;
    /**
     * Released in dispose() when non-null. show() draws the menu background through
     * setBackground() and does not assign this field.
     */
    private Texture background = null;

    /**
     * When true, dispose() unloads every game asset. The constructor sets it, and render() sets it
     * again just before quitting.
     */
    private boolean exiting = true;

    /**
     * Set when show() opens the rate dialog and locks the menu. render() uses it to know there is a
     * lock to undo.
     */
    private boolean buttonsLocked = false;

    /**
     * Replaced with a new dialog on each show(). render() updates it every frame and reads its
     * hiding flag to decide when to unlock the buttons.
     */
    private RateDialog rateDialog = null;

    /**
     * Ads are requested only on Android and only when game.platform exists. resume() repeats the
     * same check so they come back after the app returns from the background.
     */
    public MainMenuScreen(final GuessGame game) {
        super(game);
        if (Gdx.app.getType() == ApplicationType.Android
                && game.platform != null) {
            game.platform.showAds(true);
        }
        // Both flags start false, so render() neither slides out nor leaves until a click or the
        // back key sets one of them.
        startGame = false;
        exitRequested = false;
        // Tween accessors are registered for both the button class and the shadow image class. The
        // Tween.to calls in show() and slideOutButtons() drive both kinds of actor.
        Tween.registerAccessor(ImageButton.class, new ActorAccessor());
        Tween.registerAccessor(Image.class, new ActorAccessor());
        // Every origin vector is allocated once here. show() only overwrites them with set(), so
        // each later show of this same screen reuses the same objects.
        playOrigin =
                new Vector2();
        singlePlayerOrigin = 
                new Vector2();
        twoPlayersOrigin =
                new Vector2();
        timerOrigin =
                new Vector2();
        soundOrigin =
                new Vector2();
        musicOrigin =
                new Vector2();
        exitOrigin =
                new Vector2();
        loginOrigin =
                new Vector2();
        englishOrigin =
                new Vector2();
        portugueseOrigin =
                new Vector2();
        facebookOrigin =
                new Vector2();
        rateOrigin =
                new Vector2();
        playShadowOrigin =
                new Vector2();
        singlePlayerShadowOrigin =
                new Vector2();
        twoPlayersShadowOrigin =
                new Vector2();
        timerShadowOrigin =
                new Vector2();
        soundShadowOrigin =
                new Vector2();
        musicShadowOrigin =
                new Vector2();
        exitShadowOrigin =
                new Vector2();
        loginShadowOrigin =
                new Vector2();
        englishShadowOrigin =
                new Vector2();
        portugueseShadowOrigin =
                new Vector2();
        rateShadowOrigin =
                new Vector2();
        // Starts true, so a dispose() that comes before any exit still unloads game assets when
        // game.assets is non-null.
        exiting = true;
    }

    @Override
    public final void show() {
        super.show();
        // One style is shared by both credit labels: the default font from game.assets, drawn in
        // white.
        LabelStyle style = new LabelStyle();
        style.font = game.assets.fonts.defaultFont;
        style.fontColor = Color.WHITE;
        musicCredit = new Label(
                "Music SNEAKY SNOOPER recorded by www.audionautix.com", style);
        soundCredit = new Label("Sounds from http://www.freesfx.co.uk", style);
        // musicCredit sits on the bottom edge and soundCredit directly above it, offset by
        // musicCredit's height. Both are widened to the full stage width, so the alignment applies
        // across the whole screen.
        musicCredit.setPosition(0f, 0f);
        soundCredit.setPosition(0, musicCredit.getHeight());
        musicCredit.setWidth(stage.getWidth());
        musicCredit.setAlignment(8);
        soundCredit.setWidth(stage.getWidth());
        soundCredit.setAlignment(8);
        // Scaling.stretch scales the background region without keeping its aspect ratio.
        setBackground(
                game.assets.textures.atlas.findRegion("fundo"),
                Scaling.stretch);
        // The credits are added before any shadow or button. Scene2d draws children in the order
        // they were added, so the credits sit beneath the menu.
        stage.addActor(musicCredit);
        stage.addActor(soundCredit);
        // game.initialized is true only until the end of the first show() (cleared below).
        // Making the background and credits transparent and fading them in happen only the first
        // time the menu appears.
        if (game.initialized) {
            makeTransparent(backgroundImage);
            makeTransparent(musicCredit);
            makeTransparent(soundCredit);
        }

        // Both drawables are shared by several shadow images. The square one is used under the
        // play, player-count and language buttons. The round one is used under timer, sound,
        // music, exit, login and rate.
        final TextureRegionDrawable squareShadow = new TextureRegionDrawable(
                game.assets.textures.atlas.findRegion("square_shadow"));
        final TextureRegionDrawable roundShadow = new TextureRegionDrawable(
                game.assets.textures.atlas.findRegion("round_shadow"));

        singlePlayerShadow = new Image(
                squareShadow);
        twoPlayersShadow = new Image(
                squareShadow);
        playShadow = new Image(
                squareShadow);
        timerShadow = new Image(
                roundShadow);
        soundShadow = new Image(
                roundShadow);
        musicShadow = new Image(
                roundShadow);
        exitShadow = new Image(
                roundShadow);
        loginShadow = new Image(
                roundShadow);
        englishShadow = new Image(
                squareShadow);
        // The language shadows are shrunk by 30 here. They are resized to their button's size once
        // the buttons exist, so only that later size ends up used.
        englishShadow.setSize(englishShadow.getWidth() - 30f,
                englishShadow.getHeight() - 30f);
        portugueseShadow = new Image(
                squareShadow);
        portugueseShadow.setSize(portugueseShadow.getWidth() - 30f,
                portugueseShadow.getHeight() - 30f);
        rateShadow = new Image(
                roundShadow);

        // The play button is centred horizontally and raised 220 above vertical centre. With a
        // stage height of 800 and a button height of 100, y = 400 - 50 + 220 = 570.
        playButton = game.buttonFactory
                .createButton("play_selected",
                        "play_normal");
        playButton.setPosition(
                (centeredX(playButton)),
                stage.getHeight()
                        / 2f - playButton.getHeight() / 2f + 220f);
        playShadow.setSize(playButton.getWidth(),
                playButton.getHeight());
        // Square-shadow offset: 20 to the right and 20 down from the button it belongs to.
        playShadow
                .setPosition(playButton.getX() + 20f,
                        playButton.getY() - 20f);
        playButton
                .addListener(new PlayClickListener(
                        this));
        // Every button built with three region names is one whose checked state show() later sets
        // from game.state. The two-name buttons are never set checked here.
        englishButton = game.buttonFactory.createButton("language_en_off", "language_en_off", "language_en_on");
        englishButton.setSize(
                englishButton.getWidth() - 30f,
                englishButton.getHeight() - 30f);
        // The English button is shrunk by 30 and ends 15 left of centre, 30 below the play button.
        // With a stage width of 480 and a shrunk width of 100, x = 240 - 100 - 15 = 125, so its
        // right edge is 225.
        englishButton.setPosition(stage.getWidth()
                / 2f - englishButton.getWidth() - 15f, playButton.getY() - englishButton.getHeight() - 30f);
        englishShadow.setSize(englishButton.getWidth(),
                englishButton.getHeight());
        englishShadow
                .setPosition(englishButton.getX() + 15f,
                        englishButton.getY() - 15f);
        englishButton
                .addListener(new EnglishClickListener(
                        this));
        portugueseButton = game.buttonFactory.createButton(
                "language_pt_off", "language_pt_off", "language_pt_on");
        portugueseButton.setSize(
                portugueseButton.getWidth() - 30f,
                portugueseButton.getHeight() - 30f);
        // Portuguese shares English's y. With the same 480 stage and 100 width, x = 240 + 50 - 60
        // = 230, which leaves a 5 gap to the right of English.
        portugueseButton.setPosition(
                stage.getWidth() / 2f + portugueseButton.getWidth() / 2f - 60f,
                englishButton.getY());
        portugueseShadow.setSize(portugueseButton.getWidth(), portugueseButton.getHeight());
        portugueseShadow.setPosition(portugueseButton.getX() + 15f, portugueseButton.getY() - 15f);
        portugueseButton.addListener(
                new PortugueseClickListener(
                        this));
        singlePlayerButton = game.buttonFactory
                .createButton("single_player_normal",
                        "single_player_normal",
                        "single_player_checked");
        // This row sits 30 below the language row, measured by the single-player height. The
        // two-player button uses that same height, so both buttons share one y.
        singlePlayerButton.setPosition(stage.getWidth() / 2f
                - singlePlayerButton.getWidth() - 40f, englishButton.getY()
                - singlePlayerButton.getHeight() - 30f);
        singlePlayerShadow.setSize(singlePlayerButton.getWidth(),
                singlePlayerButton.getHeight());
        singlePlayerShadow.setPosition(
                singlePlayerButton.getX() + 20f,
                singlePlayerButton.getY() - 20f);
        singlePlayerButton
                .addListener(new SinglePlayerClickListener(
                        this));
        twoPlayersButton = game.buttonFactory.createButton("two_players_normal",
                "two_players_normal",
                "two_players_checked");
        // With a stage width of 480 and a button width of 160, twoPlayers x = 240 + 80 - 40 = 280.
        // singlePlayer x = 240 - 160 - 40 = 40, which leaves an 80 gap between them.
        twoPlayersButton.setPosition(stage.getWidth() / 2f + twoPlayersButton.getWidth() / 2f - 40f,
                englishButton.getY() - singlePlayerButton.getHeight() - 30f);
        twoPlayersShadow.setSize(twoPlayersButton.getWidth(), twoPlayersButton.getHeight());
        twoPlayersShadow.setPosition(
                twoPlayersButton.getX() + 20f, twoPlayersButton.getY() - 20f);
        twoPlayersButton
                .addListener(new TwoPlayersClickListener(this));
        timerButton = game.buttonFactory.createButton(
                "timer_off",
                "timer_off",
                "timer_on");
        // Timer x divides the stage width by three button widths and adds 20. With a stage of 480
        // and a width of 80, x = 480 / 240 + 20 = 22. The row sits 30 below the player-count row.
        timerButton.setPosition(
                stage.getWidth() / (3 * timerButton.getWidth()) + 20f,
                singlePlayerButton.getY()
                        - timerButton.getHeight() - 30f);
        // Round shadows are not resized to their button and keep the button's x. They are only
        // shifted 30 down, unlike the diagonal square-shadow offset.
        timerShadow.setPosition(timerButton.getX(),
                timerButton.getY() - 30f);
        timerButton
                .addListener(new TimerClickListener(this));
        soundButton = game.buttonFactory.createButton("sound_off",
                "sound_off",
                "sound_on");
        // Sound is centred and music sits 20 from the right edge. Both take the timer's y, so the
        // three form one row.
        soundButton.setPosition(stage.getWidth() / 2f
                - soundButton.getWidth() / 2f, timerButton.getY());
        soundShadow.setPosition(soundButton.getX(), soundButton.getY() - 30f);
        soundButton
                .addListener(new SoundToggleClickListener(
                        this));
        musicButton = game.buttonFactory.createButton("music_off",
                "music_off",
                "music_on");
        musicButton.setPosition(stage.getWidth()
                - musicButton.getWidth() - 20f, timerButton.getY());
        musicShadow.setPosition(musicButton.getX(), musicButton.getY() - 30f);
        musicButton
                .addListener(new MusicToggleClickListener(
                        this));
        loginButton = game.buttonFactory.createButton(
                "login_clicked",
                "login_normal");
        // Login is shrunk by 20 and its left edge sits at the stage centre, 30 below the timer
        // row.
        loginButton.setSize(
                loginButton.getWidth() - 20f,
                loginButton.getHeight() - 20f);
        loginButton.setPosition(stage.getWidth() / 2f,
                musicButton.getY() - loginButton.getHeight() - 30f);
        loginShadow.setSize(loginButton.getWidth(),
                loginButton.getHeight());
        loginShadow
                .setPosition(loginButton.getX() + 20f,
                loginButton.getY() - 20f);
        loginButton
                .addListener(new LeaderboardClickListener(
                        this));
        // Exit is halved in size and placed at the bottom-right. Its y is its own halved height
        // minus 10, so a 60-high button becomes 30 high at y = 20.
        exitButton = game.buttonFactory.createButton("exit", "exit_clicked");
        exitButton.setSize(exitButton.getWidth() / 2f, exitButton.getHeight() / 2f);
        exitButton.setPosition(stage.getWidth() - exitButton.getWidth() - 10f, exitButton.getHeight() - 10f);
        exitShadow.setSize(exitButton.getWidth(), exitButton.getHeight());
        exitShadow
                .setPosition(exitButton.getX() + 20f, exitButton.getY() - 20f);
        exitButton.addListener(new ExitClickListener(this));
        rateButton = game.buttonFactory.createButton("rate_clicked", "rate_normal");
        rateButton.setSize(rateButton.getWidth() / 2f, rateButton.getHeight() / 2f);
        // Rate takes the timer's x minus 10 and the same bottom rule as exit. Facebook follows 20
        // to the right of rate's right edge on the same y.
        rateButton.setPosition(timerButton.getX() - 10f, rateButton.getHeight() - 10f);
        rateShadow.setSize(rateButton.getWidth(), rateButton.getHeight());
        rateShadow
                .setPosition(rateButton.getX() + 20f, rateButton.getY() - 20f);
        rateButton.addListener(new RateClickListener(this));
        facebookButton = game.buttonFactory.createButton("facebook_clicked", "facebook_normal");
        facebookButton.setSize(facebookButton.getWidth() / 2f, facebookButton.getHeight() / 2f);
        facebookButton.setPosition(rateButton.getX() + rateButton.getWidth() + 20f, rateButton.getY());
        facebookButton.addListener(new FacebookClickListener(this));

        // Tween type 0 with target 1.0 is what fades in the three actors made transparent above,
        // so this must run under the same first-show condition.
        if (game.initialized) {
            Tween.to(backgroundImage, 0, .5f).target(1.0F).start(game.tweenManager);
            Tween.to(musicCredit, 0, .5f).target(1.0F).start(game.tweenManager);
            Tween.to(soundCredit, 0, .5f).target(1.0F).start(game.tweenManager);
        }
        // Remember the laid-out positions, then move everything off screen so it can slide in
        playShadowOrigin.set(playShadow.getX(),
                playShadow.getY());
        singlePlayerShadowOrigin.set(singlePlayerShadow.getX(),
                singlePlayerShadow.getY());
        twoPlayersShadowOrigin.set(twoPlayersShadow.getX(),
                twoPlayersShadow.getY());
        timerShadowOrigin.set(timerShadow.getX(),
                timerShadow.getY());
        soundShadowOrigin.set(soundShadow.getX(),
                soundShadow.getY());
        musicShadowOrigin.set(musicShadow.getX(),
                musicShadow.getY());
        exitShadowOrigin.set(exitShadow.getX(),
                exitShadow.getY());
        loginShadowOrigin.set(loginShadow.getX(),
                loginShadow.getY());
        englishShadowOrigin.set(englishShadow.getX(),
                englishShadow.getY());
        portugueseShadowOrigin.set(portugueseShadow.getX(),
                portugueseShadow.getY());
        rateShadowOrigin.set(rateShadow.getX(),
                rateShadow.getY());
        playOrigin.set(playButton.getX(),
                playButton.getY());
        singlePlayerOrigin.set(singlePlayerButton.getX(),
                singlePlayerButton.getY());
        twoPlayersOrigin.set(twoPlayersButton.getX(),
                twoPlayersButton.getY());
        timerOrigin.set(timerButton.getX(),
                timerButton.getY());
        soundOrigin.set(soundButton.getX(),
                soundButton.getY());
        musicOrigin.set(musicButton.getX(),
                musicButton.getY());
        exitOrigin.set(exitButton.getX(),
                exitButton.getY());
        loginOrigin.set(loginButton.getX(),
                loginButton.getY());
        englishOrigin.set(englishButton.getX(),
                englishButton.getY());
        portugueseOrigin.set(portugueseButton.getX(),
                portugueseButton.getY());
        facebookOrigin.set(facebookButton.getX(),
                facebookButton.getY());
        rateOrigin.set(rateButton.getX(),
                rateButton.getY());
        // In the negative x values, the left button of a row also subtracts its right-hand
        // neighbours' getWidth(). Example: singlePlayer uses -sp - tp - 100 while twoPlayers uses -tp -
        // 100, so the pair keeps its left-to-right order while off screen.
        playButton.setPosition(-playButton.getWidth() - 100f,
                playButton.getY());
        singlePlayerButton.setPosition(-singlePlayerButton.getWidth() - twoPlayersButton.getWidth() - 100f,
                singlePlayerButton.getY());
        twoPlayersButton.setPosition(-twoPlayersButton.getWidth() - 100f,
                twoPlayersButton.getY());
        // In the three-button row, timer subtracts the sound and music widths and sound subtracts
        // music's. With widths of 80 each, the start x values are timer -340, sound -260 and music
        // -180, so the row's order holds off screen.
        timerButton.setPosition(-timerButton.getWidth() - soundButton.getWidth() - musicButton.getWidth() - 100f,
                timerButton.getY());
        soundButton.setPosition(-soundButton.getWidth() - musicButton.getWidth() - 100f,
                soundButton.getY());
        musicButton.setPosition(-musicButton.getWidth() - 100f,
                musicButton.getY());
        // Exit, login and rate each start one width plus 100 left of the edge, even though exit
        // leaves to the right in slideOutButtons().
        exitButton.setPosition(-exitButton.getWidth() - 100f,
                exitButton.getY());
        loginButton.setPosition(-loginButton.getWidth() - 100f,
                loginButton.getY());
        englishButton.setPosition(-englishButton.getWidth() - portugueseButton.getWidth() - 100f,
                englishButton.getY());
        portugueseButton.setPosition(-portugueseButton.getWidth() - 100f,
                portugueseButton.getY());
        // The only actor that starts off the right side: its laid-out x plus stage.getWidth() plus 200.
        // It slides in from the right while the others come from the left.
        facebookButton.setPosition(facebookButton.getX() + stage.getWidth() + 200f,
                facebookButton.getY());
        rateButton.setPosition(-rateButton.getWidth() - 100f,
                rateButton.getY());
        // The shadows start from the same summed offsets as their buttons, so each pair slides in
        // together.
        playShadow.setPosition(-playShadow.getWidth() - 100f,
                playShadow.getY());
        singlePlayerShadow.setPosition(-singlePlayerShadow.getWidth() - twoPlayersShadow.getWidth() - 100f,
                singlePlayerShadow.getY());
        twoPlayersShadow.setPosition(-twoPlayersShadow.getWidth() - 100f,
                twoPlayersShadow.getY());
        timerShadow.setPosition(-timerShadow.getWidth() - soundShadow.getWidth() - musicShadow.getWidth() - 100f,
                timerShadow.getY());
        soundShadow.setPosition(-soundShadow.getWidth() - musicShadow.getWidth() - 100f,
                soundShadow.getY());
        musicShadow.setPosition(-musicShadow.getWidth() - 100f,
                musicShadow.getY());
        exitShadow.setPosition(-exitShadow.getWidth() - 100f,
                exitShadow.getY());
        loginShadow.setPosition(-loginShadow.getWidth() - 100f,
                loginShadow.getY());
        englishShadow.setPosition(-englishShadow.getWidth() - portugueseShadow.getWidth() - 100f,
                englishShadow.getY());
        portugueseShadow.setPosition(-portugueseShadow.getWidth() - 100f,
                portugueseShadow.getY());
        rateShadow.setPosition(-rateShadow.getWidth() - 100f,
                rateShadow.getY());
        // All shadows are added before any button, so every button is drawn over its shadow.
        stage.addActor(englishShadow);
        stage.addActor(portugueseShadow);
        stage.addActor(playShadow);
        stage.addActor(timerShadow);
        stage.addActor(soundShadow);
        stage.addActor(musicShadow);
        stage.addActor(exitShadow);
        stage.addActor(rateShadow);
        stage.addActor(singlePlayerShadow);
        stage.addActor(twoPlayersShadow);
        stage.addActor(loginShadow);

        stage.addActor(facebookButton);
        stage.addActor(englishButton);
        stage.addActor(portugueseButton);
        stage.addActor(playButton);
        stage.addActor(timerButton);
        stage.addActor(exitButton);
        stage.addActor(soundButton);
        stage.addActor(musicButton);
        stage.addActor(singlePlayerButton);
        stage.addActor(twoPlayersButton);
        stage.addActor(rateButton);
        stage.addActor(loginButton);
        // A new dialog is created on every show(). render() calls rateDialog.update() each frame,
        // so render() must never run before show().
        rateDialog = new RateDialog(game);
        // The toggles mirror the saved game.state. A language of 0 checks English and 1 checks
        // Portuguese. Any other value leaves both unchecked, and twoPlayers decides which
        // player-count button is checked.
        timerButton.setChecked(game.state.timerRunning);
        soundButton.setChecked(game.state.soundEnabled);
        musicButton.setChecked(game.state.musicEnabled);
        singlePlayerButton.setChecked(!game.state.twoPlayers);
        twoPlayersButton.setChecked(game.state.twoPlayers);
        englishButton.setChecked(game.state.language == 0);
        portugueseButton.setChecked(game.state.language == 1);
        // Each shadow has the same delay as its button, so the pair moves as one. The delays are 0
        // for singlePlayer and timer, .1 or .2 for most others, .3 for exit, rate and login, and
        // .5 for facebook. easeOutBack overshoots the target slightly before settling.
        Tween.to(englishShadow, 1, .9f)
                .target(englishShadowOrigin.x, englishShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(portugueseShadow, 1, .9f)
                .target(portugueseShadowOrigin.x, portugueseShadowOrigin.y).delay(.2f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(playShadow, 1, .9f).target(playShadowOrigin.x, playShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(singlePlayerShadow, 1, .9f)
                .target(singlePlayerShadowOrigin.x, singlePlayerShadowOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(twoPlayersShadow, 1, .9f)
                .target(twoPlayersShadowOrigin.x, twoPlayersShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(musicShadow, 1, .9f).target(musicShadowOrigin.x, musicShadowOrigin.y)
                .delay(.2f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(soundShadow, 1, .9f).target(soundShadowOrigin.x, soundShadowOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(timerShadow, 1, .9f).target(timerShadowOrigin.x, timerShadowOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(exitShadow, 1, .9f).target(exitShadowOrigin.x, exitShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(rateShadow, 1, .9f).target(rateShadowOrigin.x, rateShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(loginShadow, 1, .9f).target(loginShadowOrigin.x, loginShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(englishButton, 1, .9f).target(englishOrigin.x, englishOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(portugueseButton, 1, .9f)
                .target(portugueseOrigin.x, portugueseOrigin.y).delay(.2f).ease(TweenEquations.easeOutBack)
                .start(game.tweenManager);
        Tween.to(playButton, 1, .9f).target(playOrigin.x, playOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(singlePlayerButton, 1, .9f).target(singlePlayerOrigin.x, singlePlayerOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(twoPlayersButton, 1, .9f)
                .target(twoPlayersOrigin.x, twoPlayersOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(musicButton, 1, .9f).target(musicOrigin.x, musicOrigin.y)
                .delay(.2f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(soundButton, 1, .9f).target(soundOrigin.x, soundOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(timerButton, 1, .9f).target(timerOrigin.x, timerOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(exitButton, 1, .9f).target(exitOrigin.x, exitOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(rateButton, 1, .9f).target(rateOrigin.x, rateOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(loginButton, 1, .9f).target(loginOrigin.x, loginOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(facebookButton, 1, .9f).target(facebookOrigin.x, facebookOrigin.y)
                .delay(.5f).ease(TweenEquations.easeOutBack).start(game.tweenManager);

        // Marks the first-show work as done, so the transparency and fades above are skipped on later
        // shows.
        game.initialized = false;
        // The timer is reset here and again when the slide-out starts. render() reads its
        // accumulated value only after the slide-out has begun.
        timer.reset();
        // The flag is cleared before the rate check, so a show() that opens no dialog never
        // inherits a lock from an earlier show.
        buttonsLocked = false;
        // Show the rate dialog and dim/lock the menu while it is open
        if ((game.settings.getPlayCount() > 6)
                && (game.settings.getRateStatus() != 1)) {
            rateDialog.show(game.tweenManager);
            // Only alpha drops, to .3. The existing r, g and b are passed back unchanged, so any
            // tint is kept.
            playButton.setColor(playButton.getColor().r, playButton.getColor().g, playButton.getColor().b, .3f);
            soundButton.setColor(soundButton.getColor().r, soundButton.getColor().g, soundButton.getColor().b, .3f);
            musicButton.setColor(musicButton.getColor().r, musicButton.getColor().g, musicButton.getColor().b, .3f);
            facebookButton.setColor(facebookButton.getColor().r, facebookButton.getColor().g, facebookButton.getColor().b, .3f);
            rateButton.setColor(rateButton.getColor().r, rateButton.getColor().g, rateButton.getColor().b, .3f);
            singlePlayerButton.setColor(singlePlayerButton.getColor().r, singlePlayerButton.getColor().g, singlePlayerButton.getColor().b, .3f);
            twoPlayersButton.setColor(twoPlayersButton.getColor().r, twoPlayersButton.getColor().g, twoPlayersButton.getColor().b, .3f);
            englishButton.setColor(englishButton.getColor().r, englishButton.getColor().g, englishButton.getColor().b, .3f);
            portugueseButton.setColor(portugueseButton.getColor().r, portugueseButton.getColor().g, portugueseButton.getColor().b, .3f);
            timerButton.setColor(timerButton.getColor().r, timerButton.getColor().g, timerButton.getColor().b, .3f);
            loginButton.setColor(loginButton.getColor().r, loginButton.getColor().g, loginButton.getColor().b, .3f);
            // Disabling touch stops the dimmed buttons from receiving clicks. The back key still
            // reaches onBackPressed(), and exitButton stays enabled.
            playButton.setTouchable(Touchable.disabled);
            soundButton.setTouchable(Touchable.disabled);
            musicButton.setTouchable(Touchable.disabled);
            facebookButton.setTouchable(Touchable.disabled);
            rateButton.setTouchable(Touchable.disabled);
            singlePlayerButton.setTouchable(Touchable.disabled);
            twoPlayersButton.setTouchable(Touchable.disabled);
            englishButton.setTouchable(Touchable.disabled);
            portugueseButton.setTouchable(Touchable.disabled);
            timerButton.setTouchable(Touchable.disabled);
            loginButton.setTouchable(Touchable.disabled);
            buttonsLocked = true;
        }
    }

    /**
     * Sends every actor back off screen at the height it was laid out at. Exit and Facebook leave
     * to the right (stage.getWidth() plus an offset) and the rest to the left, using the same
     * neighbour-summed offsets as the slide-in. The .9f in each tween matches the wait in
     * render().
     */
    private void slideOutButtons() {
        // Each target x is recomputed from current widths, and the y comes from the recorded
        // origin. Delays match the slide-in: for example, English leaves after .1 and Portuguese
        // after .2.
        Tween.to(englishShadow, 1, .9f)
                .target(-englishShadow.getWidth() - portugueseShadow.getWidth() - 100f, englishShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(portugueseShadow, 1, .9f)
                .target(-portugueseShadow.getWidth() - 100f, portugueseShadowOrigin.y).delay(.2f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(playShadow, 1, .9f).target(-playShadow.getWidth() - 100f, playShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(singlePlayerShadow, 1, .9f)
                .target(-singlePlayerShadow.getWidth() - twoPlayersShadow.getWidth() - 100f, singlePlayerShadowOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(twoPlayersShadow, 1, .9f)
                .target(-twoPlayersShadow.getWidth() - 100f, twoPlayersShadowOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // In this row the music entry subtracts the sound and timer widths, and timer subtracts
        // only its own. With widths of 80 each, music ends at -340, sound at -260 and timer at
        // -180.
        Tween.to(musicShadow, 1, .9f).target(-musicShadow.getWidth() - soundShadow.getWidth() - timerShadow.getWidth() - 100f, musicShadowOrigin.y)
                .delay(.2f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(soundShadow, 1, .9f).target(-soundShadow.getWidth() - musicShadow.getWidth() - 100f, soundShadowOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(timerShadow, 1, .9f).target(-timerShadow.getWidth() - 100f, timerShadowOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // Exit's shadow targets stage width plus its own width plus 100, which puts it fully past
        // the right edge.
        Tween.to(exitShadow, 1, .9f).target(stage.getWidth() + exitShadow.getWidth() + 100f, exitShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(rateShadow, 1, .9f).target(-rateShadow.getWidth() - 100f, rateShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(loginShadow, 1, .9f).target(-loginShadow.getWidth() - 100f, loginShadowOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // facebookButton has no delay, so it starts leaving on the first frame of the slide-out.
        Tween.to(facebookButton, 1, .9f).target(stage.getWidth() + facebookButton.getWidth() + 100f, facebookOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(englishButton, 1, .9f).target(-englishButton.getWidth() - portugueseButton.getWidth() - 100f, englishOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(portugueseButton, 1, .9f)
                .target(-portugueseButton.getWidth() - 100f, portugueseOrigin.y).delay(.2f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(playButton, 1, .9f).target(-playButton.getWidth() - 100f, playOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // singlePlayerButton subtracts only its own width, and twoPlayersButton below subtracts
        // both, while their shadows keep the slide-in offsets.
        Tween.to(singlePlayerButton, 1, .9f).target(-singlePlayerButton.getWidth() - 100f, singlePlayerOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(twoPlayersButton, 1, .9f)
                .target(-twoPlayersButton.getWidth() - singlePlayerButton.getWidth() - 100f, twoPlayersOrigin.y).delay(.1f)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(musicButton, 1, .9f).target(-musicButton.getWidth() - soundButton.getWidth() - timerButton.getWidth() - 100f, musicOrigin.y)
                .delay(.2f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(soundButton, 1, .9f).target(-soundButton.getWidth() - timerButton.getWidth() - 100f, soundOrigin.y)
                .delay(.1f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(timerButton, 1, .9f).target(-timerButton.getWidth() - 100f, timerOrigin.y)
                .ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(exitButton, 1, .9f).target(stage.getWidth() + exitButton.getWidth() + 100f, exitOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(rateButton, 1, .9f).target(-rateButton.getWidth() - 100f, rateOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(loginButton, 1, .9f).target(-loginButton.getWidth() - 100f, loginOrigin.y)
                .delay(.3f).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // The flag is set together with the timer reset, so render() begins counting toward .9f
        // from this frame.
        buttonsSlidOut = true;
        timer.reset();
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        // The dialog is updated every frame, whether or not it was opened, so it must exist before
        // the first render().
        rateDialog.update();
        // buttonsLocked is not cleared here. Once the dialog reports hiding, this block runs
        // again on every frame while that stays true, restoring the values that show() dimmed and
        // locked.
        if (buttonsLocked && rateDialog.hiding) {
            playButton.setColor(playButton.getColor().r, playButton.getColor().g, playButton.getColor().b, 1f);
            soundButton.setColor(soundButton.getColor().r, soundButton.getColor().g, soundButton.getColor().b, 1f);
            musicButton.setColor(musicButton.getColor().r, musicButton.getColor().g, musicButton.getColor().b, 1f);
            facebookButton.setColor(facebookButton.getColor().r, facebookButton.getColor().g, facebookButton.getColor().b, 1f);
            rateButton.setColor(rateButton.getColor().r, rateButton.getColor().g, rateButton.getColor().b, 1f);
            singlePlayerButton.setColor(singlePlayerButton.getColor().r, singlePlayerButton.getColor().g, singlePlayerButton.getColor().b, 1f);
            twoPlayersButton.setColor(twoPlayersButton.getColor().r, twoPlayersButton.getColor().g, twoPlayersButton.getColor().b, 1f);
            englishButton.setColor(englishButton.getColor().r, englishButton.getColor().g, englishButton.getColor().b, 1f);
            portugueseButton.setColor(portugueseButton.getColor().r, portugueseButton.getColor().g, portugueseButton.getColor().b, 1f);
            timerButton.setColor(timerButton.getColor().r, timerButton.getColor().g, timerButton.getColor().b, 1f);
            loginButton.setColor(loginButton.getColor().r, loginButton.getColor().g, loginButton.getColor().b, 1f);
            // Re-enabling touch is paired with the alpha reset above. Without it, the buttons
            // would look restored but ignore clicks.
            playButton.setTouchable(Touchable.enabled);
            soundButton.setTouchable(Touchable.enabled);
            musicButton.setTouchable(Touchable.enabled);
            facebookButton.setTouchable(Touchable.enabled);
            rateButton.setTouchable(Touchable.enabled);
            singlePlayerButton.setTouchable(Touchable.enabled);
            twoPlayersButton.setTouchable(Touchable.enabled);
            englishButton.setTouchable(Touchable.enabled);
            portugueseButton.setTouchable(Touchable.enabled);
            timerButton.setTouchable(Touchable.enabled);
            loginButton.setTouchable(Touchable.enabled);
        }
        // startGame is checked first. If both flags are set, the menu goes to CategoryScreen and
        // exitRequested is ignored.
        if (startGame) {
            if (!buttonsSlidOut) {
                slideOutButtons();
            } else {
                // The first frame with a flag set only starts the slide-out. Each later frame
                // checks whether timer.accumulated has passed .9f since the reset in
                // slideOutButtons().
                if (timer.accumulated > .9f) {
                    // A new CategoryScreen is built each time, and this screen is not disposed
                    // here.
                    game.setScreen(new CategoryScreen(game));
                }
            }
        } else {
            if (exitRequested) {
                if (!buttonsSlidOut) {
                    slideOutButtons();
                } else {
                    if (timer.accumulated > .9f) {
                        // exiting is set before Gdx.app.exit(), so a dispose() that runs
                        // afterwards also unloads the game assets.
                        exiting = true;
                        Gdx.app.exit();
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Only the flag is set here. render() then runs the same slide-out and .9f wait before
        // quitting.
        exitRequested = true;
    }

    @Override
    public final void resume() {
        super.resume();
        if (Gdx.app.getType() == ApplicationType.Android
                && game.platform != null) {
            game.platform.showAds(true);
        }
    }

    @Override
    public final void hide() {
        // Only delegates. The actors, tweens and rate dialog built in show() are left as they are.
        super.hide();
    }

    @Override
    public final void dispose() {
        // The null check matters because the field is only released when something has assigned
        // it.
        if (background != null) {
            background.dispose();
        }
        // The constructor sets exiting and nothing in this class clears it, so assets are unloaded
        // whenever game.assets is non-null.
        if ((exiting)) {
            if (game.assets != null) {
                game.assets.unloadAll();
            }
        }
        // The superclass cleanup runs last, after this screen's texture and asset release.
        super.dispose();
    }
}
