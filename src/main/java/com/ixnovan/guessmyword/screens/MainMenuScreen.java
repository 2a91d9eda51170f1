package com.ixnovan.guessmyword.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.i;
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
import com.ixnovan.guessmyword.Platform;
import com.ixnovan.guessmyword.results.RateDialog;
import com.ixnovan.guessmyword.tween.ActorAccessor;

/**
 * Main menu screen that lays out its buttons and their shadows, slides them in when shown, and
 * slides them all out again before leaving for MainMenu2Screen or quitting the app.
 */
public final class MainMenuScreen extends BaseScreen {

    /**
     * Left package-private, unlike most fields here, so other classes in this package can reach
     * it. Once set, render() slides the buttons out and switches screens about 0.9 seconds later.
     */
    boolean startGame = false;
    /**
     * Set by onBackPressed(). render() checks it only while startGame is false, so a pending start
     * always wins over a pending exit.
     */
    boolean exitRequested = false;
    /**
     * Guards slideOutButtons() so it runs once and its timer reset is not repeated every frame.
     * Nothing in this class clears it, so a screen instance slides out at most once.
     */
    private boolean buttonsSlidOut = false;

    ImageButton singlePlayerButton = null;
    ImageButton twoPlayersButton = null;
    private ImageButton playButton = null;
    private ImageButton soundButton = null;
    private ImageButton timerButton = null;
    private ImageButton exitButton = null;
    private ImageButton musicButton = null;
    private ImageButton loginButton = null;
    ImageButton englishButton = null;
    ImageButton portugueseButton = null;
    private ImageButton facebookButton = null;
    private ImageButton rateButton = null;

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

    private Vector2 playOrigin = null;
    private Vector2 singlePlayer2Origin = null;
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

    private Label musicCredit = null;
    private Label soundCredit = null;
    private Texture background = null;

    /**
     * True from the constructor onward and never set false in this class, so dispose() always
     * unloads the game assets.
     */
    private boolean exiting = true;

    /**
     * Set when show() opens the rate dialog and locks the menu, not when the buttons are usable.
     * render() uses it to know there is a lock to undo.
     */
    private boolean buttonsEnabled = false;

    private RateDialog controller = null;

    /**
     * Ads are requested only on Android and only when game.swarm exists. resume() repeats the same
     * check so they come back after the app returns from the background.
     */
    public MainMenuScreen(final GuessGame game) {
        super(game);
        if (Gdx.app.getType() == ApplicationType.Android
                && game.swarm != null) {
            game.adListener.showAds(true);
        }
        startGame = false;
        exitRequested = false;
        // Both actor classes animated by this screen need an accessor registered before any tween
        // is built on them in show() or slideOutButtons().
        Tween.registerAccessor(ImageButton.class, new ActorAccessor());
        Tween.registerAccessor(Image.class, new ActorAccessor());
        playOrigin =
                new Vector2();
        singlePlayer2Origin = 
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
        // Keeps dispose() unloading assets even if nothing else sets the flag.
        exiting = true;
    }

    @Override
    public final void show() {
        super.show();
        LabelStyle style = new LabelStyle();
        style.a = game.assets.fonts.defaultFont;
        style.b = Color.b;
        musicCredit = new Label(
                "Music SNEAKY SNOOPER recorded by www.audionautix.com", style);
        soundCredit = new Label("Sounds from http://www.freesfx.co.uk", style);
        musicCredit.a(0f, 0f);
        soundCredit.a(0, musicCredit.j());
        musicCredit.d(stage.e());
        musicCredit.a(8);
        soundCredit.d(stage.e());
        soundCredit.a(8);
        setBackground(
                game.assets.textures.atlas.a("fundo"),
                Scaling.stretch);
        stage.a(musicCredit);
        stage.a(soundCredit);
        // game.initialized is true only until the end of the first show() (cleared below).
        // Centering and the fade of the background and credits happen only the first time the menu
        // appears.
        if (game.initialized) {
            this.centerActor(backgroundImage);
            this.centerActor(musicCredit);
            this.centerActor(soundCredit);
        }

        final TextureRegionDrawable squareShadow = new TextureRegionDrawable(
                game.assets.textures.atlas.a("square_shadow"));
        final TextureRegionDrawable roundShadow = new TextureRegionDrawable(
                game.assets.textures.atlas.a("round_shadow"));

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
        englishShadow.c(englishShadow.i() - 30f,
                englishShadow.j() - 30f);
        portugueseShadow = new Image(
                squareShadow);
        portugueseShadow.c(portugueseShadow.i() - 30f,
                portugueseShadow.j() - 30f);
        rateShadow = new Image(
                roundShadow);

        playButton = game.buttonFactory
                .createButton("play_selected",
                        "play_normal");
        playButton.a(
                (centeredX(playButton)),
                stage.f()
                        / 2f - playButton.j() / 2f + 220f);
        playShadow.c(playButton.i(),
                playButton.j());
        playShadow
                .a(playButton.g() + 20f,
                        playButton.h() - 20f);
        playButton
                .a(new ResetClickListener(
                        this));
        englishButton = game.buttonFactory.createButton("language_en_off", "language_en_off", "language_en_on");
        englishButton.c(
                englishButton.i() - 30f,
                englishButton.j() - 30f);
        englishButton.a(stage.e()
                / 2f - englishButton.i() - 15f, playButton.h() - englishButton.j() - 30f);
        englishShadow.c(englishButton.i(),
                englishButton.j());
        englishShadow
                .a(englishButton.g() + 15f,
                        englishButton.h() - 15f);
        englishButton
                .a(new EasyModeClickListener(
                        this));
        portugueseButton = game.buttonFactory.createButton(
                "language_pt_off", "language_pt_off", "language_pt_on");
        portugueseButton.c(
                portugueseButton.i() - 30f,
                portugueseButton.j() - 30f);
        portugueseButton.a(
                stage.e() / 2f + portugueseButton.i() / 2f - 60f,
                englishButton.h());
        portugueseShadow.c(portugueseButton.i(), portugueseButton.j());
        portugueseShadow.a(portugueseButton.g() + 15f, portugueseButton.h() - 15f);
        portugueseButton.a(
                new HardModeClickListener(
                        this));
        singlePlayerButton = game.buttonFactory
                .createButton("single_player_normal",
                        "single_player_normal",
                        "single_player_checked");
        singlePlayerButton.a(stage.e() / 2f
                - singlePlayerButton.i() - 40f, englishButton.h()
                - singlePlayerButton.j() - 30f);
        singlePlayerShadow.c(singlePlayerButton.i(),
                singlePlayerButton.j());
        singlePlayerShadow.a(
                singlePlayerButton.g() + 20f,
                singlePlayerButton.h() - 20f);
        singlePlayerButton
                .a(new ClassicModeClickListener(
                        this));
        twoPlayersButton = game.buttonFactory.createButton("two_players_normal",
                "two_players_normal",
                "two_players_checked");
        twoPlayersButton.a(stage.e() / 2f + twoPlayersButton.i() / 2f - 40f,
                englishButton.h() - singlePlayerButton.j() - 30f);
        twoPlayersShadow.c(twoPlayersButton.i(), twoPlayersButton.j());
        twoPlayersShadow.a(
                twoPlayersButton.g() + 20f, twoPlayersButton.h() - 20f);
        twoPlayersButton
                .a(new StartClickListener(this));
        timerButton = game.buttonFactory.createButton(
                "timer_off",
                "timer_off",
                "timer_on");
        timerButton.a(
                stage.e() / (3 * timerButton.i()) + 20f,
                singlePlayerButton.h()
                        - timerButton.j() - 30f);
        timerShadow.a(timerButton.g(),
                timerButton.h() - 30f);
        timerButton
                .a(new ColorClickListener(this));
        soundButton = game.buttonFactory.createButton("sound_off",
                "sound_off",
                "sound_on");
        soundButton.a(stage.e() / 2f
                - soundButton.i() / 2f, timerButton.h());
        soundShadow.a(soundButton.g(), soundButton.h() - 30f);
        soundButton
                .a(new SoundToggleClickListener(
                        this));
        musicButton = game.buttonFactory.createButton("music_off",
                "music_off",
                "music_on");
        musicButton.a(stage.e()
                - musicButton.i() - 20f, timerButton.h());
        musicShadow.a(musicButton.g(), musicButton.h() - 30f);
        musicButton
                .a(new MusicToggleClickListener(
                        this));
        loginButton = game.buttonFactory.createButton(
                "login_clicked",
                "login_normal");
        loginButton.c(
                loginButton.i() - 20f,
                loginButton.j() - 20f);
        loginButton.a(stage.e() / 2f,
                musicButton.h() - loginButton.j() - 30f);
        loginShadow.c(loginButton.i(),
                loginButton.j());
        loginShadow
                .a(loginButton.g() + 20f,
                loginButton.h() - 20f);
        loginButton
                .a(new LeaderboardClickListener(
                        this));
        exitButton = game.buttonFactory.createButton("exit", "exit_clicked");
        exitButton.c(exitButton.i() / 2f, exitButton.j() / 2f);
        exitButton.a(stage.e() - exitButton.i() - 10f, exitButton.j() - 10f);
        exitShadow.c(exitButton.i(), exitButton.j());
        exitShadow
                .a(exitButton.g() + 20f, exitButton.h() - 20f);
        exitButton.a(new ContinueClickListener(this));
        rateButton = game.buttonFactory.createButton("rate_clicked", "rate_normal");
        rateButton.c(rateButton.i() / 2f, rateButton.j() / 2f);
        rateButton.a(timerButton.g() - 10f, rateButton.j() - 10f);
        rateShadow.c(rateButton.i(), rateButton.j());
        rateShadow
                .a(rateButton.g() + 20f, rateButton.h() - 20f);
        rateButton.a(new WebsiteClickListener(this));
        facebookButton = game.buttonFactory.createButton("facebook_clicked", "facebook_normal");
        facebookButton.c(facebookButton.i() / 2f, facebookButton.j() / 2f);
        facebookButton.a(rateButton.g() + rateButton.i() + 20f, rateButton.h());
        facebookButton.a(new FacebookClickListener(this));

        // Same one-time condition as above, so later visits to the menu skip this fade.
        if (game.initialized) {
            Tween.a(backgroundImage, 0, .5f).l().a(game.tweenManager);
            Tween.a(musicCredit, 0, .5f).l().a(game.tweenManager);
            Tween.a(soundCredit, 0, .5f).l().a(game.tweenManager);
        }
        // Remember the laid-out positions, then move everything off screen so it can slide in
        playShadowOrigin.a(playShadow.g(),
                playShadow.h());
        // These reads must stay after all the layout above and before the block below that moves
        // each actor. In the other order the origins would hold the off-screen values, and the
        // slide-in tweens would target them.
        singlePlayerShadowOrigin.a(singlePlayerShadow.g(),
                singlePlayerShadow.h());
        twoPlayersShadowOrigin.a(twoPlayersShadow.g(),
                twoPlayersShadow.h());
        timerShadowOrigin.a(timerShadow.g(),
                timerShadow.h());
        soundShadowOrigin.a(soundShadow.g(),
                soundShadow.h());
        musicShadowOrigin.a(musicShadow.g(),
                musicShadow.h());
        exitShadowOrigin.a(exitShadow.g(),
                exitShadow.h());
        loginShadowOrigin.a(loginShadow.g(),
                loginShadow.h());
        englishShadowOrigin.a(englishShadow.g(),
                englishShadow.h());
        portugueseShadowOrigin.a(portugueseShadow.g(),
                portugueseShadow.h());
        rateShadowOrigin.a(rateShadow.g(),
                rateShadow.h());
        playOrigin.a(playButton.g(),
                playButton.h());
        singlePlayer2Origin.a(singlePlayerButton.g(),
                singlePlayerButton.h());
        twoPlayersOrigin.a(twoPlayersButton.g(),
                twoPlayersButton.h());
        timerOrigin.a(timerButton.g(),
                timerButton.h());
        soundOrigin.a(soundButton.g(),
                soundButton.h());
        musicOrigin.a(musicButton.g(),
                musicButton.h());
        exitOrigin.a(exitButton.g(),
                exitButton.h());
        loginOrigin.a(loginButton.g(),
                loginButton.h());
        englishOrigin.a(englishButton.g(),
                englishButton.h());
        portugueseOrigin.a(portugueseButton.g(),
                portugueseButton.h());
        facebookOrigin.a(facebookButton.g(),
                facebookButton.h());
        rateOrigin.a(rateButton.g(),
                rateButton.h());
        // In the negative x values, the left button of a row also subtracts its right-hand
        // neighbours' i(). Example: singlePlayer uses -sp - tp - 100 while twoPlayers uses -tp -
        // 100, so the pair keeps its left-to-right order while off screen.
        playButton.a(-playButton.i() - 100f,
                playButton.h());
        singlePlayerButton.a(-singlePlayerButton.i() - twoPlayersButton.i() - 100f,
                singlePlayerButton.h());
        twoPlayersButton.a(-twoPlayersButton.i() - 100f,
                twoPlayersButton.h());
        timerButton.a(-timerButton.i() - soundButton.i() - musicButton.i() - 100f,
                timerButton.h());
        soundButton.a(-soundButton.i() - musicButton.i() - 100f,
                soundButton.h());
        musicButton.a(-musicButton.i() - 100f,
                musicButton.h());
        exitButton.a(-exitButton.i() - 100f,
                exitButton.h());
        loginButton.a(-loginButton.i() - 100f,
                loginButton.h());
        englishButton.a(-englishButton.i() - portugueseButton.i() - 100f,
                englishButton.h());
        portugueseButton.a(-portugueseButton.i() - 100f,
                portugueseButton.h());
        // The only actor that starts off the right side: its laid-out x plus stage.e() plus 200.
        // It slides in from the right while the others come from the left.
        facebookButton.a(facebookButton.g() + stage.e() + 200f,
                facebookButton.h());
        rateButton.a(-rateButton.i() - 100f,
                rateButton.h());
        playShadow.a(-playShadow.i() - 100f,
                playShadow.h());
        singlePlayerShadow.a(-singlePlayerShadow.i() - twoPlayersShadow.i() - 100f,
                singlePlayerShadow.h());
        twoPlayersShadow.a(-twoPlayersShadow.i() - 100f,
                twoPlayersShadow.h());
        timerShadow.a(-timerShadow.i() - soundShadow.i() - musicShadow.i() - 100f,
                timerShadow.h());
        soundShadow.a(-soundShadow.i() - musicShadow.i() - 100f,
                soundShadow.h());
        musicShadow.a(-musicShadow.i() - 100f,
                musicShadow.h());
        exitShadow.a(-exitShadow.i() - 100f,
                exitShadow.h());
        loginShadow.a(-loginShadow.i() - 100f,
                loginShadow.h());
        englishShadow.a(-englishShadow.i() - portugueseShadow.i() - 100f,
                englishShadow.h());
        portugueseShadow.a(-portugueseShadow.i() - 100f,
                portugueseShadow.h());
        rateShadow.a(-rateShadow.i() - 100f,
                rateShadow.h());
        stage.a(englishShadow);
        stage.a(portugueseShadow);
        stage.a(playShadow);
        stage.a(timerShadow);
        stage.a(soundShadow);
        stage.a(musicShadow);
        stage.a(exitShadow);
        stage.a(rateShadow);
        stage.a(singlePlayerShadow);
        stage.a(twoPlayersShadow);
        stage.a(loginShadow);

        if (Gdx.app.getType() == ApplicationType.Android) {
            Platform platform = game.swarm;
        }
        stage.a(facebookButton);
        stage.a(englishButton);
        stage.a(portugueseButton);
        stage.a(playButton);
        stage.a(timerButton);
        stage.a(exitButton);
        stage.a(soundButton);
        stage.a(musicButton);
        stage.a(singlePlayerButton);
        stage.a(twoPlayersButton);
        stage.a(rateButton);
        stage.a(loginButton);
        if (Gdx.app.getType() == ApplicationType.Android) {
            Platform platform = game.swarm;
        }
        // A new dialog is created on every show(). render() calls controller.update() each frame,
        // so render() must never run before show().
        controller = new RateDialog(game);
        timerButton.b(game.music.timerEnabled);
        soundButton.b(game.music.soundEnabled);
        musicButton.b(game.music.musicEnabled);
        // The two player buttons are always set as opposites from the same flag, so exactly one of
        // them starts checked.
        singlePlayerButton.b(!game.music.twoPlayers);
        twoPlayersButton.b(game.music.twoPlayers);
        // Language 0 checks English and 1 checks Portuguese. Any other stored value leaves both
        // unchecked.
        englishButton.b(game.music.language == 0);
        portugueseButton.b(game.music.language == 1);
        Tween.a(englishShadow, 1, .9f)
                .a(englishShadowOrigin.g, englishShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(portugueseShadow, 1, .9f)
                .a(portugueseShadowOrigin.g, portugueseShadowOrigin.h).a(.2f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(playShadow, 1, .9f).a(playShadowOrigin.g, playShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(singlePlayerShadow, 1, .9f)
                .a(singlePlayerShadowOrigin.g, singlePlayerShadowOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(twoPlayersShadow, 1, .9f)
                .a(twoPlayersShadowOrigin.g, twoPlayersShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(musicShadow, 1, .9f).a(musicShadowOrigin.g, musicShadowOrigin.h)
                .a(.2f).a(i.y_2).a(game.tweenManager);
        Tween.a(soundShadow, 1, .9f).a(soundShadowOrigin.g, soundShadowOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(timerShadow, 1, .9f).a(timerShadowOrigin.g, timerShadowOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(exitShadow, 1, .9f).a(exitShadowOrigin.g, exitShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(rateShadow, 1, .9f).a(rateShadowOrigin.g, rateShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(loginShadow, 1, .9f).a(loginShadowOrigin.g, loginShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(englishButton, 1, .9f).a(englishOrigin.g, englishOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(portugueseButton, 1, .9f)
                .a(portugueseOrigin.g, portugueseOrigin.h).a(.2f).a(i.y_2)
                .a(game.tweenManager);
        Tween.a(playButton, 1, .9f).a(playOrigin.g, playOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(singlePlayerButton, 1, .9f).a(singlePlayer2Origin.g, singlePlayer2Origin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(twoPlayersButton, 1, .9f)
                .a(twoPlayersOrigin.g, twoPlayersOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(musicButton, 1, .9f).a(musicOrigin.g, musicOrigin.h)
                .a(.2f).a(i.y_2).a(game.tweenManager);
        Tween.a(soundButton, 1, .9f).a(soundOrigin.g, soundOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(timerButton, 1, .9f).a(timerOrigin.g, timerOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(exitButton, 1, .9f).a(exitOrigin.g, exitOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(rateButton, 1, .9f).a(rateOrigin.g, rateOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(loginButton, 1, .9f).a(loginOrigin.g, loginOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(facebookButton, 1, .9f).a(facebookOrigin.g, facebookOrigin.h)
                .a(.5f).a(i.y_2).a(game.tweenManager);

        // Marks the first-show work as done, so the centering and fades above are skipped on later
        // shows.
        game.initialized = false;
        // The timer is also reset when the slide-out starts, so render() measures its 0.9 second
        // wait from there and not from show().
        timer.reset();
        buttonsEnabled = false;
        // Show the rate dialog and dim/lock the menu while it is open
        if ((game.settings.getPlayCount() > 6)
                && (game.settings.getRateChoice() != 1)) {
            controller.show(game.tweenManager);
            // The exit button is left out of both the dimming and the touch lock, so it stays
            // usable while the dialog is open.
            playButton.b(playButton.r().p, playButton.r().q, playButton.r().r, .3f);
            soundButton.b(soundButton.r().p, soundButton.r().q, soundButton.r().r, .3f);
            musicButton.b(musicButton.r().p, musicButton.r().q, musicButton.r().r, .3f);
            facebookButton.b(facebookButton.r().p, facebookButton.r().q, facebookButton.r().r, .3f);
            rateButton.b(rateButton.r().p, rateButton.r().q, rateButton.r().r, .3f);
            singlePlayerButton.b(singlePlayerButton.r().p, singlePlayerButton.r().q, singlePlayerButton.r().r, .3f);
            twoPlayersButton.b(twoPlayersButton.r().p, twoPlayersButton.r().q, twoPlayersButton.r().r, .3f);
            englishButton.b(englishButton.r().p, englishButton.r().q, englishButton.r().r, .3f);
            portugueseButton.b(portugueseButton.r().p, portugueseButton.r().q, portugueseButton.r().r, .3f);
            timerButton.b(timerButton.r().p, timerButton.r().q, timerButton.r().r, .3f);
            loginButton.b(loginButton.r().p, loginButton.r().q, loginButton.r().r, .3f);
            playButton.a(Touchable.disabled);
            soundButton.a(Touchable.disabled);
            musicButton.a(Touchable.disabled);
            facebookButton.a(Touchable.disabled);
            rateButton.a(Touchable.disabled);
            singlePlayerButton.a(Touchable.disabled);
            twoPlayersButton.a(Touchable.disabled);
            englishButton.a(Touchable.disabled);
            portugueseButton.a(Touchable.disabled);
            timerButton.a(Touchable.disabled);
            loginButton.a(Touchable.disabled);
            buttonsEnabled = true;
        }
    }

    /**
     * Sends every actor back off screen at the height it was laid out at. Exit and Facebook leave
     * to the right (stage.e() plus an offset) and the rest to the left, using the same
     * neighbour-summed offsets as the slide-in. The .9f in each tween matches the wait in
     * render().
     */
    private void slideOutButtons() {
        Tween.a(englishShadow, 1, .9f)
                .a(-englishShadow.i() - portugueseShadow.i() - 100f, englishShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(portugueseShadow, 1, .9f)
                .a(-portugueseShadow.i() - 100f, portugueseShadowOrigin.h).a(.2f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(playShadow, 1, .9f).a(-playShadow.i() - 100f, playShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(singlePlayerShadow, 1, .9f)
                .a(-singlePlayerShadow.i() - twoPlayersShadow.i() - 100f, singlePlayerShadowOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(twoPlayersShadow, 1, .9f)
                .a(-twoPlayersShadow.i() - 100f, twoPlayersShadowOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(musicShadow, 1, .9f).a(-musicShadow.i() - soundShadow.i() - timerShadow.i() - 100f, musicShadowOrigin.h)
                .a(.2f).a(i.y_2).a(game.tweenManager);
        Tween.a(soundShadow, 1, .9f).a(-soundShadow.i() - musicShadow.i() - 100f, soundShadowOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(timerShadow, 1, .9f).a(-timerShadow.i() - 100f, timerShadowOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(exitShadow, 1, .9f).a(stage.e() + exitShadow.i() + 100f, exitShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(rateShadow, 1, .9f).a(-rateShadow.i() - 100f, rateShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(loginShadow, 1, .9f).a(-loginShadow.i() - 100f, loginShadowOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(facebookButton, 1, .9f).a(stage.e() + facebookButton.i() + 100f, facebookOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(englishButton, 1, .9f).a(-englishButton.i() - portugueseButton.i() - 100f, englishOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(portugueseButton, 1, .9f)
                .a(-portugueseButton.i() - 100f, portugueseOrigin.h).a(.2f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(playButton, 1, .9f).a(-playButton.i() - 100f, playOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(singlePlayerButton, 1, .9f).a(-singlePlayerButton.i() - 100f, singlePlayer2Origin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(twoPlayersButton, 1, .9f)
                .a(-twoPlayersButton.i() - singlePlayerButton.i() - 100f, twoPlayersOrigin.h).a(.1f)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(musicButton, 1, .9f).a(-musicButton.i() - soundButton.i() - timerButton.i() - 100f, musicOrigin.h)
                .a(.2f).a(i.y_2).a(game.tweenManager);
        Tween.a(soundButton, 1, .9f).a(-soundButton.i() - timerButton.i() - 100f, soundOrigin.h)
                .a(.1f).a(i.y_2).a(game.tweenManager);
        Tween.a(timerButton, 1, .9f).a(-timerButton.i() - 100f, timerOrigin.h)
                .a(i.y_2).a(game.tweenManager);
        Tween.a(exitButton, 1, .9f).a(stage.e() + exitButton.i() + 100f, exitOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(rateButton, 1, .9f).a(-rateButton.i() - 100f, rateOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        Tween.a(loginButton, 1, .9f).a(-loginButton.i() - 100f, loginOrigin.h)
                .a(.3f).a(i.y_2).a(game.tweenManager);
        // Set before returning so render() stops calling this method and starts waiting on the
        // timer instead.
        buttonsSlidOut = true;
        // Starts the 0.9 second wait that render() checks before it changes screen or exits.
        timer.reset();
    }

    @Override
    public final void render(float delta) {
        super.render(delta);
        controller.update();
        // buttonsEnabled is not cleared here. Once the dialog reports hiding, this block runs
        // again on every frame while that stays true, restoring the values that show() dimmed and
        // locked.
        if ((buttonsEnabled) && (controller.hiding) && (buttonsEnabled)) {
            playButton.b(playButton.r().p, playButton.r().q, playButton.r().r, 1f);
            soundButton.b(soundButton.r().p, soundButton.r().q, soundButton.r().r, 1f);
            musicButton.b(musicButton.r().p, musicButton.r().q, musicButton.r().r, 1f);
            facebookButton.b(facebookButton.r().p, facebookButton.r().q, facebookButton.r().r, 1f);
            rateButton.b(rateButton.r().p, rateButton.r().q, rateButton.r().r, 1f);
            singlePlayerButton.b(singlePlayerButton.r().p, singlePlayerButton.r().q, singlePlayerButton.r().r, 1f);
            twoPlayersButton.b(twoPlayersButton.r().p, twoPlayersButton.r().q, twoPlayersButton.r().r, 1f);
            englishButton.b(englishButton.r().p, englishButton.r().q, englishButton.r().r, 1f);
            portugueseButton.b(portugueseButton.r().p, portugueseButton.r().q, portugueseButton.r().r, 1f);
            timerButton.b(timerButton.r().p, timerButton.r().q, timerButton.r().r, 1f);
            loginButton.b(loginButton.r().p, loginButton.r().q, loginButton.r().r, 1f);
            playButton.a(Touchable.enabled);
            soundButton.a(Touchable.enabled);
            musicButton.a(Touchable.enabled);
            facebookButton.a(Touchable.enabled);
            rateButton.a(Touchable.enabled);
            singlePlayerButton.a(Touchable.enabled);
            twoPlayersButton.a(Touchable.enabled);
            englishButton.a(Touchable.enabled);
            portugueseButton.a(Touchable.enabled);
            timerButton.a(Touchable.enabled);
            loginButton.a(Touchable.enabled);
        }
        // Both branches share buttonsSlidOut and the timer. The first frame of a request starts
        // the slide-out, and later frames only poll the timer.
        if (startGame) {
            if (!buttonsSlidOut) {
                slideOutButtons();
            } else {
                // Strictly greater than 0.9, matching the .9f used by each slide-out tween, so the
                // screen changes on the first frame after that time has passed.
                if (timer.elapsed > .9f) {
                    game.setScreen(new MainMenu2Screen(game));
                }
            }
        } else {
            if (exitRequested) {
                if (!buttonsSlidOut) {
                    slideOutButtons();
                } else {
                    // Same wait as the start branch. The app quits only after the slide-out has
                    // had its 0.9 seconds.
                    if (timer.elapsed > .9f) {
                        exiting = true;
                        Gdx.app.exit();
                    }
                }
            }
        }
    }

    /**
     * Only raises the flag, so pressing back several times has the same effect as pressing once.
     * render() does the slide-out and the exit.
     */
    @Override
    public final void onBackPressed() {
        exitRequested = true;
    }

    /**
     * Mirrors the ad check in the constructor, so ads are requested again after the app resumes.
     */
    @Override
    public final void resume() {
        super.resume();
        if (Gdx.app.getType() == ApplicationType.Android
                && game.swarm != null) {
            game.adListener.showAds(true);
        }
    }

    @Override
    public final void hide() {
        super.hide();
    }

    /**
     * Releases the background texture if one was set, then, because exiting is always true here,
     * unloads every asset held by game.assets before the base class cleans up.
     */
    @Override
    public final void dispose() {
        if (background != null) {
            background.dispose();
        }
        // Unloads through game.assets, which is shared game-wide. This affects every screen that
        // uses those assets afterwards, not just this one.
        if ((exiting)) {
            if (game.assets != null) {
                game.assets.unloadAll();
            }
        }
        super.dispose();
    }
}
