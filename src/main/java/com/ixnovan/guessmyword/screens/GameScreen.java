/*
 * Runs one round of the word game. show() draws the first word, builds the keyboard, word panel,
 * faces, score labels, back button and an optional countdown, then tweens them into view. render()
 * acts as a per-frame state machine: it checks any pending letter against the word, tallying hits,
 * misses (eight lose the word) and solved words. It then runs at most one phase, picked by flags
 * in this order: exit, reset to the next word, loss reveal, win reveal, turn handoff, final score.
 * Timed phases zero BaseScreen's timer on their first frame and wait on its accumulated value.
 */
package com.ixnovan.guessmyword.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.model.TurnManager;
import com.ixnovan.guessmyword.results.FeedbackFaces;
import com.ixnovan.guessmyword.results.KeyboardPanel;
import com.ixnovan.guessmyword.results.PointsPopup;
import com.ixnovan.guessmyword.results.ScoreTable;
import com.ixnovan.guessmyword.results.StarReward;
import com.ixnovan.guessmyword.results.TimerButton;
import com.ixnovan.guessmyword.results.WordDisplay;
import com.ixnovan.guessmyword.results.WrongKeyIndicator;
import com.ixnovan.guessmyword.tween.ActorAccessor;
import com.ixnovan.guessmyword.words.WordSource;
import com.swarmconnect.Swarm;
import com.swarmconnect.SwarmLeaderboard;

public final class GameScreen extends BaseScreen {

    /**
     * Set when a loss or win reveal ends; the reset phase then slides the panels out, loads the
     * next word and slides them back in.
     */
    private boolean resetPending = false;
    /**
     * Package-private so PreviousScreenListener can set it; onBackPressed and the dialog's menu
     * button also set it, and it is never cleared because the exit ends in a screen switch.
     */
    boolean exitRequested = false;
    /**
     * First-frame marker shared by the exit and reset phases; the reset phase clears it when done
     * so the next reset starts from its first frame.
     */
    private boolean transitionStarted = false;
    /**
     * Set on the eighth miss, or when time runs out with blanks left; lossHandled then marks that
     * the loss phase's first frame has run.
     */
    private boolean gameLost = false;
    private boolean lossHandled = false;
    /**
     * Gates the letter check in render(); phases switch it off while panels move or an answer is
     * shown.
     */
    private boolean inputEnabled = true;
    /**
     * showingPlayerTurn starts the turn handoff phase; pendingTurn marks that the indicator was
     * already shown.
     */
    private boolean showingPlayerTurn = false;
    private boolean pendingTurn = false;
    /**
     * Set by the loss phase when the countdown has run out; the dialog opens only after the queued
     * reset finishes.
     */
    private boolean finalScorePending = false;
    /**
     * While set, the reset phase loads the next word but leaves the panels out; only the replay
     * button clears it.
     */
    private boolean timeUp = false;
    /**
     * Stops the streak bonus from paying every frame while the streak sits on a multiple of 6.
     */
    private boolean milestoneShown = false;
    private boolean guessCorrect = false;
    private boolean solvedHandled = false;
    private boolean timeUpSoundPlayed = false;
    /**
     * Records whether the countdown was live when pause() held it, so resume() does not restart a
     * countdown that a phase had held.
     */
    private boolean timerWasRunning = false;
    /**
     * Misses on the current word, where the eighth loses it; this count is kept apart from the
     * active player's mistakes.
     */
    private int wrongGuesses = 0;
    private ImageButton previousButton = null;
    /**
     * Resting spot of the back button, recorded in show() before the button is moved off-screen,
     * so the intro tween can bring it back.
     */
    private Vector2 previousButtonStartPos = null;
    private KeyboardPanel keyboardPanel = null;
    private TimerButton timerActor = null;
    /**
     * On-screen spot the timer tweens down to in show(); the exit tween reuses its x.
     */
    private Vector2 timerTargetPos = null;
    private FeedbackFaces feedbackFaces = null;
    private WordDisplay wordPanel = null;
    private WordSource wordProvider = null;
    public TurnManager turns = null;
    private ScoreTable resultDialog = null;
    private StarReward starReward = null;
    private PointsPopup milestoneBanner = null;
    private WrongKeyIndicator wrongKeyIndicator = null;

    public GameScreen(final GuessGame game) {

        super(game);

        resetPending = false;
        exitRequested = false;
        transitionStarted = false;
        gameLost = false;
        lossHandled = false;
        inputEnabled = true;

        // Lets this class's Tween.to calls animate ImageButton and Image actors through
        // ActorAccessor; each class needs its own registration.
        Tween.registerAccessor(ImageButton.class, new ActorAccessor());
        Tween.registerAccessor(Image.class, new ActorAccessor());

        previousButtonStartPos = new Vector2();
        timerTargetPos = new Vector2();

        showingPlayerTurn = false;
        finalScorePending = false;
        timeUp = false;
        timeUpSoundPlayed = false;
        guessCorrect = false;
        solvedHandled = false;
        // Built here with the stage; its layoutKeys() runs later in show().
        keyboardPanel = new KeyboardPanel(game, stage, this);
    }

    @Override
    public final void show() {

        super.show();

        // Added first, so the stage draws it behind every actor added later.
        setBackground(game.assets.textures.atlas.findRegion("fundo"), Scaling.stretch);

        wordProvider = new WordSource(game);
        // A word must be drawn before show() below reads wordProvider.reader.
        wordProvider.advance();

        previousButton = game.buttonFactory.createButton(
                "previous_screen_normal",
                "previous_screen_clicked"
        );

        // Halves the button, then sets its y to one halved height above the bottom edge.
        previousButton.setSize(previousButton.getWidth() / 2.0F, previousButton.getHeight() / 2.0F);
        previousButton.setPosition(10.0F, previousButton.getHeight());
        previousButton.addListener(new PreviousScreenListener(this));

        if (game.state.timerRunning) {
            timerActor = new TimerButton(
                    game,
                    new TextureRegionDrawable(game.assets.textures.atlas.findRegion("contador"))
            );

            // Starts above the top edge: for a timer h units tall on the 800-unit virtual height,
            // y = 800 + h + 100.
            timerActor.setPosition(
                    stage.getWidth() / 3.0F - timerActor.getWidth() / 2.0F,
                    stage.getHeight() + timerActor.getHeight() + 100.0F
            );

            // x centers the timer at one third of the width (160 of 480); y leaves 180 units
            // between its top and the screen top, e.g. 800 − h − 180.
            timerTargetPos.set(
                    stage.getWidth() / 3.0F - timerActor.getWidth() / 2.0F,
                    stage.getHeight() - timerActor.getHeight() - 180.0F
            );

            // With twoPlayers set the timer is given 4, 30; otherwise it is given 2, 0.
            if (game.state.twoPlayers) {
                timerActor.startTimer(4, 30);
            }
            else {
                timerActor.startTimer(2, 0);
            }
        }

        ImageButtonStyle keyStyle = new ImageButtonStyle();
        keyStyle.imageUp = new TextureRegionDrawable(game.assets.textures.atlas.findRegion("tecla_normal"));
        // Records the laid-out position before the next call moves the button above the screen;
        // the tween further down returns it here.
        previousButtonStartPos.set(previousButton.getX(), previousButton.getY());

        previousButton.setPosition(
                previousButton.getX(),
                stage.getHeight() + previousButton.getHeight() + 100.0F
        );

        feedbackFaces = new FeedbackFaces(game, this);
        wordPanel = new WordDisplay(game, this);
        wordPanel.show(wordProvider.reader.hint.toString(), wordProvider.reader.word.toString());

        // timerActor exists only when timerRunning was set, and every later use checks the same
        // flag.
        if (game.state.timerRunning) {
            stage.addActor(timerActor);
        }
        stage.addActor(previousButton);
        keyboardPanel.layoutKeys();
        wrongKeyIndicator = new WrongKeyIndicator(game, this);
        // The mode is fixed for this screen, because TurnManager reads state.twoPlayers only in
        // its constructor.
        turns = new TurnManager(game, this);
        resultDialog = new ScoreTable(game, this);
        starReward = new StarReward(game, this);
        milestoneBanner = new PointsPopup(game, this);

        Gdx.app.log(
                "SAMPLESTUDIO GUESSMYNUMBER",
                "Player: " + String.valueOf(turns.currentPlayer)
        );

        // The timer drops in 0.2 s after the back button starts; both tweens last 0.9 s with an
        // overshoot ease.
        if (game.state.timerRunning) {
            Tween
                    .to(timerActor, 1, 0.9F)
                    .target(timerTargetPos.x, timerTargetPos.y)
                    .delay(0.2F)
                    .ease(TweenEquations.easeOutBack)
                    .start(game.tweenManager);
        }

        Tween
                .to(previousButton, 1, 0.9F)
                .target(previousButtonStartPos.x, previousButtonStartPos.y)
                .ease(TweenEquations.easeOutBack)
                .start(game.tweenManager);

        wrongKeyIndicator.restoreImages();
        keyboardPanel.animateIn();
        feedbackFaces.slideIn();
        wordPanel.slideIn();
        turns.scores.slideIn();

        // Music loops at volume 0.3 only when enabled; hide() stops it under the same check.
        if (game.state.musicEnabled) {
            game.assets.backgroundMusic.music.play();
            game.assets.backgroundMusic.music.setLooping(true);
            game.assets.backgroundMusic.music.setVolume(0.3F);
        }

        // Zeroes BaseScreen's timer so phase waits are measured from this show.
        timer.reset();

        // With twoPlayers set, the game opens on the turn indicator, and the timer call
        // below is skipped.
        if (game.state.twoPlayers) {
            showingPlayerTurn = true;
            turns.playerHud.showTurn(turns.currentPlayer);
        }

        // Single-player mode runs the countdown at once; in two-player mode the turn phase holds
        // it and runs it later.
        if (game.state.timerRunning && !game.state.twoPlayers) {
            timerActor.runCountdown();
        }

        // Clears the handoff, time-up and bonus flags on each show so a re-shown screen carries no
        // stale flags.
        pendingTurn = false;
        timeUp = false;
        milestoneShown = false;
    }

    @Override
    public final void render(float delta) {

        // These steps run before super.render(), so they see state from before this frame's tween
        // and stage updates.
        starReward.hideIfDone();

        if (game.state.timerRunning) {
            timerActor.updateTimer();
        }

        milestoneBanner.update();

        // Streak bonus: when the active player's streak is a positive multiple of 6, the streak is
        // added as points, e.g. +6 at a streak of 6 and +12 at 12. milestoneShown stays set until
        // the next solved word, so each qualifying streak value pays once, and a streak of 0 never
        // qualifies.
        if (turns.scores.players.get(turns.currentPlayer).streak % 6 == 0 &&
            turns.scores.players.get(turns.currentPlayer).streak > 0 &&
            !milestoneShown) {

            milestoneBanner.showPoints(turns.scores.players.get(turns.currentPlayer).streak);

            turns.addScore(turns.scores.players.get(turns.currentPlayer).streak);
            milestoneShown = true;
        }

        // Runs the fixed-step timer, tween and stage updates, draws the stage and polls the back
        // key.
        super.render(delta);

        // Keeps the star reward 42 units below the word label.
        starReward.update(wordPanel.wordLabel.getY() - 42.0F);

        // Letters are checked only while input is enabled and the keyboard reports a press.
        if (inputEnabled && keyboardPanel.hasGuess()) {

            if (game.state.pendingGuess.length() > 0) {

                // 1 is a hit and 2 is a miss; any other result only clears the pending letter
                // below.
                int result = wordPanel.guessLetter(game.state.pendingGuess);

                if (result == 1) {
                    if (game.state.soundEnabled) {
                        game.assets.correctSound.sound.play();
                    }

                    // Each correct letter is worth one point to the active player.
                    turns.addScore(1);
                    keyboardPanel.markCorrect(game.state.pendingGuess);
                    feedbackFaces.setHappyVisible(true);
                }
                else if (result == 2) {
                    if (game.state.soundEnabled) {
                        game.assets.wrongSound.sound.play();
                    }

                    // A miss counts toward this word's limit and toward the player's mistakes, and
                    // the indicator shows the new count.
                    wrongGuesses++;
                    turns.scores.players.get(turns.currentPlayer).mistakes++;
                    keyboardPanel.markWrong(game.state.pendingGuess);
                    wrongKeyIndicator.markWrong(wrongGuesses);
                    feedbackFaces.setHappyVisible(false);
                    turns.scores.updateScore(turns.currentPlayer);

                    // The eighth miss loses the word: the streak and both miss counters return to
                    // 0, and the loss phase takes over.
                    if (wrongGuesses >= 8) {
                        if (game.state.soundEnabled) {
                            game.assets.loseSound.sound.play();
                        }

                        turns.scores.players.get(turns.currentPlayer).streak = 0;

                        gameLost = true;
                        wrongGuesses = 0;
                        turns.scores.players
                                .get(turns.currentPlayer)
                                .mistakes = 0;
                    }
                }

                // Cleared so the same letter is not checked again on the next frame.
                game.state.pendingGuess = "";
            }

            // Checked only on frames with a key press. A solved word raises the streak, clears the
            // player's mistakes, re-arms the bonus check and starts the win phase.
            if (wordPanel.isSolved()) {
                starReward.trigger(this);
                milestoneShown = false;

                turns.scores.players.get(turns.currentPlayer).streak++;
                turns.scores.players.get(turns.currentPlayer).mistakes = 0;
                guessCorrect = true;
                solvedHandled = false;
            }
        }

        // Runs on every frame while the countdown reports finished, holding the streak at 0. A
        // timed-out loss starts only if blanks remain and no loss is already under way.
        if (game.state.timerRunning && timerActor.isFinished()) {

            turns.scores.players.get(turns.currentPlayer).streak = 0;

            if (wordPanel.hasBlanks() && !gameLost) {
                gameLost = true;
                lossHandled = false;
                wrongGuesses = 0;
                timeUp = true;
            }

            // The time-up sound plays once; a replay clears timeUpSoundPlayed so it can play again.
            if (game.state.soundEnabled && !timeUpSoundPlayed) {
                game.assets.timeUpSound.sound.play();
                timeUpSoundPlayed = true;
            }
        }

        // Dialog clicks arrive as flags and are cleared here, so each click acts once.
        if (resultDialog.menuClicked) {

            resultDialog.menuClicked = false;
            resultDialog.hide();
            exitRequested = true;
        }
        else if (resultDialog.replayClicked) {

            // Replay clears timeUp, brings the panels back in, and resets and restarts the
            // countdown with its finished flag cleared.
            resultDialog.replayClicked = false;
            resultDialog.hide();
            timeUp = false;
            keyboardPanel.animateIn();
            wordPanel.slideIn();
            wrongKeyIndicator.restoreImages();

            if (game.state.twoPlayers) {
                showingPlayerTurn = true;
                pendingTurn = false;
            }

            if (game.state.timerRunning) {
                timerActor.timer.finished = false;
                timerActor.reset();
                timerActor.runCountdown();
                timeUpSoundPlayed = false;
            }

            inputEnabled = true;
        }

        // Phases are exclusive and ranked: exit, reset, loss, win, turn handoff, final score. A
        // phase queued alongside a higher one waits until the higher one's flag clears.
        if (exitRequested) {

            // The exit takes two stages: the first frame starts the slide-out tweens, and the
            // screen switches once 0.9 s have passed, matching the tween length.
            if (!transitionStarted) {

                // Input goes off first, so no letter is checked while the panels leave.
                inputEnabled = false;
                wordPanel.slideOut();
                feedbackFaces.slideOut();
                keyboardPanel.animateOut();
                wrongKeyIndicator.slideOut();
                turns.scores.slideOut();
                resultDialog.hide();

                // The back button returns to the same off-screen height it started from in show().
                Tween
                        .to(previousButton, 1, 0.9F)
                        .target(previousButton.getX(), stage.getHeight() + previousButton.getHeight() + 100.0F)
                        .ease(TweenEquations.easeOutBack)
                        .start(game.tweenManager);

                if (game.state.timerRunning) {
                    Tween
                            .to(timerActor, 1, 0.9F)
                            .target(timerTargetPos.x, stage.getHeight() + timerActor.getHeight() + 100.0F)
                            .delay(0.2F)
                            .ease(TweenEquations.easeOutBack)
                            .start(game.tweenManager);
                }

                transitionStarted = true;
                // The 0.9 s wait before the screen switch starts here.
                timer.reset();
            }
            else if (timer.accumulated > 0.9F) {
                game.setScreen(new CategoryScreen(game));
            }
        }
        else if (resetPending) {

            // First frame of the reset: slide out the word, keys and miss indicator, hold the
            // countdown and zero the miss count for the next word.
            if (!transitionStarted) {

                inputEnabled = false;
                wordPanel.slideOut();
                keyboardPanel.animateOut();
                wrongKeyIndicator.slideOut();
                transitionStarted = true;
                timer.reset();

                if (game.state.timerRunning) {
                    timerActor.holdCountdown();
                }

                wrongGuesses = 0;
            }
            else if (timer.accumulated > 0.9F) {

                // After 0.9 s, both flags clear, the keys reset and a new word is shown. With
                // timeUp set the panels stay out and input stays off, so only the final score
                // dialog and its replay button remain.
                transitionStarted = false;
                resetPending = false;
                keyboardPanel.resetKeys();
                wordProvider.advance();
                wordPanel.show(wordProvider.reader.hint.toString(), wordProvider.reader.word.toString());

                if (!timeUp) {

                    wrongKeyIndicator.restoreImages();
                    keyboardPanel.animateIn();
                    wordPanel.slideIn();

                    if (game.state.timerRunning) {
                        timerActor.runCountdown();
                    }

                    inputEnabled = true;
                }
            }
        }
        else if (gameLost) {

            // Input stays off on every frame of the loss phase until the reset takes over.
            inputEnabled = false;

            // First frame: reveal the word, refresh the score label, hold the countdown and start
            // the 2 s wait.
            if (!lossHandled) {

                timer.reset();
                lossHandled = true;

                wordPanel.revealAnswer();

                turns.scores.updateScore(turns.currentPlayer);
                if (game.state.timerRunning) {
                    timerActor.holdCountdown();
                }
            }
            else if (timer.accumulated > 2.0) {

                // After 2 s the reset is queued; in two-player mode the turn handoff is queued too
                // and runs once the reset is done.
                resetPending = true;
                lossHandled = false;
                gameLost = false;

                if (game.state.twoPlayers) {
                    showingPlayerTurn = true;
                    inputEnabled = false;
                }

                if (game.state.timerRunning) {

                    // A countdown that has run out drops the handoff and queues the final score
                    // dialog instead.
                    if (timerActor.isFinished()) {
                        showingPlayerTurn = false;
                        inputEnabled = false;
                        timerActor.timer.finished = false;
                        timerActor.holdCountdown();
                        finalScorePending = true;
                    }
                    else {
                        timerActor.runCountdown();
                    }
                }
            }
        }
        else if (guessCorrect) {

            // The win phase mirrors the loss phase: reveal the word, hold the countdown, wait 2 s,
            // then queue the reset.
            inputEnabled = false;

            // solvedHandled marks that the first frame of the solved-word phase has already
            // run.
            if (!solvedHandled) {

                timer.reset();
                solvedHandled = true;

                wordPanel.revealAnswer();

                if (game.state.timerRunning) {
                    timerActor.holdCountdown();
                }

                turns.scores.updateScore(turns.currentPlayer);
            }
            else if (timer.accumulated > 2.0) {

                resetPending = true;
                solvedHandled = false;
                guessCorrect = false;
                // Input stays off until the queued reset shows the new word, so a key pressed
                // during the reveal is not checked against the solved word.
                inputEnabled = false;

                if (game.state.timerRunning) {
                    timerActor.runCountdown();
                }
            }
        }
        else if (showingPlayerTurn) {

            // The first frame shows the indicator. Later frames wait until playerHud.animating is
            // false, then pass the turn and re-enable input.
            if (!pendingTurn) {

                // First frame: show the indicator for the current player and hold the countdown.
                turns.playerHud.showTurn(turns.currentPlayer);
                pendingTurn = true;

                if (game.state.timerRunning) {
                    timerActor.holdCountdown();
                }
            }
            else {

                turns.playerHud.update();

                if (!turns.playerHud.animating) {

                    turns.nextTurn();
                    showingPlayerTurn = false;
                    pendingTurn = false;
                    inputEnabled = true;

                    if (game.state.timerRunning) {
                        timerActor.runCountdown();
                    }
                }
            }
        }
        else if (finalScorePending) {

            // With twoPlayers set, both players' scores are shown; otherwise only player
            // 0's score is shown.
            if (game.state.twoPlayers) {
                // Two-player mode shows both players' totals.
                resultDialog.showResult(
                        turns.scores.players.get(0).score,
                        turns.scores.players.get(1).score
                );
            }
            else {

                // The score is submitted only on Android, when game.platform is non-null, Swarm is
                // enabled and the score is above zero.
                if (Gdx.app.getType() == ApplicationType.Android &&
                    game.platform != null) {

                    int score = turns.scores.players.get(0).score;

                    if (Swarm.isEnabled() && score > 0) {
                        SwarmLeaderboard.submitScore(17857, score);
                    }
                }

                // Single-player mode passes 0 as the second score.
                resultDialog.showResult(turns.scores.players.get(0).score, 0);
            }

            // Cleared after one frame so the dialog opens once; input stays off until replay
            // re-enables it or menu exits.
            finalScorePending = false;

            inputEnabled = false;
        }
    }

    @Override
    public final void hide() {

        super.hide();

        // Stops the music under the same check that started it in show().
        if (game.state.musicEnabled) {
            game.assets.backgroundMusic.music.stop();
        }

        if (game.state.timerRunning) {
            timerActor.holdCountdown();
        }
    }

    @Override
    public final void pause() {
        super.pause();
        if (game.state.timerRunning) {
            // Records whether the countdown was live, e.g. false during a reveal that had already
            // held it.
            timerWasRunning = !timerActor.timer.paused;
            timerActor.holdCountdown();
        }
    }

    @Override
    public final void resume() {
        super.resume();
        // The countdown runs again only if it was running when the app paused; a phase that held
        // it keeps it held.
        if (game.state.timerRunning && timerWasRunning) {
            timerActor.runCountdown();
        }
    }

    @Override
    public final void onBackPressed() {
        // Sets the selection back to -1, meaning no category; the exit itself runs in render()
        // through exitRequested.
        game.state.selectedCategory = -1;
        game.state.pendingGuess = "";
        exitRequested = true;
    }
}
