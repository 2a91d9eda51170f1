/*
 * Menu screen for picking a word category before a round. Each show builds fresh actors and lays
 * them out in two columns of four rows. It records every final position, parks all actors above
 * the stage and tweens them down with a delay that grows by row. Listeners and onBackPressed only
 * set flags; render then calls slideOutButtons once, waits on the timer, and replaces this screen
 * with GameScreen for a category or MainMenuScreen for back. The chosen index is left in
 * game.state.selectedCategory.
 */
package com.ixnovan.guessmyword.screens;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.WordData;
import com.ixnovan.guessmyword.tween.ActorAccessor;
import com.ixnovan.guessmyword.results.LabeledButton;

/**
 * Category menu with eight labeled buttons, each over a round shadow, plus a back button;
 * everything slides in on show and slides out before the screen changes.
 */
public final class CategoryScreen extends BaseScreen
{
    /**
     * Package-private so the click listeners in this package can set them; render reads them every
     * frame.
     */
    boolean categoryChosen = false;
    /**
     * Also set by onBackPressed, so the hardware back key and the back button take the same
     * slide-out path.
     */
    boolean backRequested = false;

    /**
     * Only slideOutButtons sets this, so render starts the exit tweens once and then only waits on
     * the timer.
     */
    private boolean buttonsSlidOut = false;

    /**
     * Rebuilt on every show; the fields keep the current actors so slideOutButtons can read their
     * positions and start tweens on them.
     */
    private LabeledButton worldButton = null;
    private LabeledButton capitalsButton = null;
    private LabeledButton colorsButton = null;
    private LabeledButton foodButton = null;
    private LabeledButton animalsButton = null;
    private LabeledButton sportButton = null;
    private LabeledButton professionsButton = null;
    private LabeledButton wordsButton = null;
    /**
     * One shadow per button, placed 30 below it and drawn beneath it.
     */
    private Image worldShadow = null;
    private Image capitalsShadow = null;
    private Image colorsShadow = null;
    private Image foodShadow = null;
    private Image animalsShadow = null;
    private Image sportShadow = null;
    private Image professionsShadow = null;
    private Image wordsShadow = null;
    /**
     * The back arrow, shrunk to half its natural size and slid with the other actors.
     */
    private ImageButton previousButton = null;

    /**
     * Final laid-out button positions, filled by show and used as the entry tween targets.
     */
    private Vector2 worldOrigin = null;
    private Vector2 capitalsOrigin = null;
    private Vector2 colorsOrigin = null;
    private Vector2 foodOrigin = null;
    private Vector2 animalsOrigin = null;
    private Vector2 sportOrigin = null;
    private Vector2 professionsOrigin = null;
    private Vector2 wordsOrigin = null;
    private Vector2 previousOrigin = null;

    /**
     * Final shadow positions, kept separately because each shadow sits 30 lower than its button.
     */
    private Vector2 worldShadowOrigin = null;
    private Vector2 capitalsShadowOrigin = null;
    private Vector2 colorsShadowOrigin = null;
    private Vector2 foodShadowOrigin = null;
    private Vector2 animalsShadowOrigin = null;
    private Vector2 sportShadowOrigin = null;
    private Vector2 professionsShadowOrigin = null;
    private Vector2 wordsShadowOrigin = null;

    /**
     * All origin vectors are allocated once here and overwritten on every show, so show itself
     * allocates none of them.
     */
    public CategoryScreen(GuessGame game)
    {
        super(game);
        categoryChosen = false;
        backRequested = false;
        buttonsSlidOut = false;
        // Both registrations are needed because the shadows are Image and the back button is
        // ImageButton; each type needs its own accessor to be tweened.
        Tween.registerAccessor(ImageButton.class, new ActorAccessor());
        Tween.registerAccessor(Image.class, new ActorAccessor());
        worldOrigin = new Vector2();
        capitalsOrigin = new Vector2();
        colorsOrigin = new Vector2();
        foodOrigin = new Vector2();
        animalsOrigin = new Vector2();
        sportOrigin = new Vector2();
        professionsOrigin = new Vector2();
        wordsOrigin = new Vector2();
        previousOrigin = new Vector2();
        worldShadowOrigin = new Vector2();
        capitalsShadowOrigin = new Vector2();
        colorsShadowOrigin = new Vector2();
        foodShadowOrigin = new Vector2();
        animalsShadowOrigin = new Vector2();
        sportShadowOrigin = new Vector2();
        professionsShadowOrigin = new Vector2();
        wordsShadowOrigin = new Vector2();
        // -1 means no category picked; the category listeners store 0 to 7, and the back listener
        // stores -1 again.
        game.state.selectedCategory = -1;
    }

    @Override
    public final void show()
    {
        super.show();
        // Reset again here because this screen instance can be shown more than once, and the
        // constructor runs only once.
        game.state.selectedCategory = -1;
        // setBackground is passed Scaling.stretch, which fills the area without keeping the
        // region's aspect ratio.
        setBackground(game.assets.textures.atlas.findRegion("fundo"), Scaling.stretch);

        // One drawable is shared by all eight shadows, so a change to it affects every shadow.
        TextureRegionDrawable roundShadow = new TextureRegionDrawable(game.assets.textures.atlas.findRegion("round_shadow"));
        // Each show makes new shadow actors instead of reusing the ones from the previous show.
        worldShadow = new Image(roundShadow);
        capitalsShadow = new Image(roundShadow);
        colorsShadow = new Image(roundShadow);
        foodShadow = new Image(roundShadow);
        animalsShadow = new Image(roundShadow);
        sportShadow = new Image(roundShadow);
        professionsShadow = new Image(roundShadow);
        wordsShadow = new Image(roundShadow);

        // Each show builds a fresh back button and listener as well.
        previousButton = game.buttonFactory.createButton("previous_screen_normal", "previous_screen_clicked");
        // Halves both sizes; a button whose natural size is 96 by 80 becomes 48 by 40.
        previousButton.setSize(previousButton.getWidth() / 2.0F, previousButton.getHeight() / 2.0F);
        // y equals the halved height, so the gap below the button is as tall as the button: 40
        // high gives y 40, at x 10.
        previousButton.setPosition(10.0F, previousButton.getHeight());
        // The listener gets this screen so it can reach the package-private flags.
        previousButton.addListener(new BackButtonListener(this));

        // The column index into categoryNames matches the value the button's listener stores in
        // selectedCategory, for example 0 here and 1 for capitals.
        worldButton = game.buttonFactory.createLabeledButton("menu_world_clicked", "menu_world_normal", WordData.categoryNames[this.game.state.language][0]);
        // Left-column buttons share this horizontal expression and right-column buttons use the
        // one on the next button, so the columns stay aligned.
        worldButton.setPosition(stage.getWidth() / (3.0F * worldButton.getWidth()) + 80.0F, stage.getHeight() - 1 * worldButton.getHeight() - 120.0F);
        // Each shadow is placed from its button's current values, with 30 taken off the second
        // one, so it must follow its button's placement.
        worldShadow.setPosition(worldButton.getX(), worldButton.getY() - 30.0F);
        worldButton.addListener(new WorldButtonListener(this));

        // Each creation names the pressed region first and the normal region second, matching the
        // factory's down and up parameters. state.language selects the row of categoryNames, so it
        // must be a valid first index of that table.
        capitalsButton = game.buttonFactory.createLabeledButton("menu_capitals_clicked", "menu_capitals_normal", WordData.categoryNames[this.game.state.language][1]);
        // Worked example with a stage 480 by 800 and buttons 160 by 120: the left-column x is 480
        // / 480 + 80 = 81, this right-column x is 480 - 160 - 80 = 240, and the first row's y is
        // 800 - 120 - 120 = 560 for both buttons.
        capitalsButton.setPosition(stage.getWidth() - capitalsButton.getWidth() - 80.0F, stage.getHeight() - 1 * capitalsButton.getHeight() - 120.0F);
        // The shadow keeps the button's x and drops 30, so in the example above it lands at 240,
        // 530.
        capitalsShadow.setPosition(capitalsButton.getX(), capitalsButton.getY() - 30.0F);
        capitalsButton.addListener(new CapitalsButtonListener(this));

        colorsButton = game.buttonFactory.createLabeledButton("menu_colors_clicked", "menu_colors_normal", WordData.categoryNames[this.game.state.language][2]);
        // Each row below the first is computed from the button in the row above with a gap of 20,
        // so the placement calls must stay in this order.
        colorsButton.setPosition(stage.getWidth() / (3.0F * colorsButton.getWidth()) + 80.0F, worldButton.getY() - worldButton.getHeight() - 20.0F);
        colorsShadow.setPosition(colorsButton.getX(), colorsButton.getY() - 30.0F);
        colorsButton.addListener(new ColorsButtonListener(this));

        foodButton = game.buttonFactory.createLabeledButton("menu_food_clicked", "menu_food_normal", WordData.categoryNames[this.game.state.language][3]);
        // Both buttons of the second row take their y from worldButton, so they share it exactly;
        // in the example it is 560 - 120 - 20 = 420.
        foodButton.setPosition(stage.getWidth() - foodButton.getWidth() - 80.0F, worldButton.getY() - worldButton.getHeight() - 20.0F);
        foodShadow.setPosition(foodButton.getX(), foodButton.getY() - 30.0F);
        foodButton.addListener(new FoodButtonListener(this));

        animalsButton = game.buttonFactory.createLabeledButton("menu_animals_clicked", "menu_animals_normal", WordData.categoryNames[this.game.state.language][4]);
        // Continuing the example, the third row lands at 420 - 120 - 20 = 280 and the fourth at
        // 140, with shadows at 250 and 110.
        animalsButton.setPosition(stage.getWidth() / (3.0F * animalsButton.getWidth()) + 80.0F, colorsButton.getY() - colorsButton.getHeight() - 20.0F);
        animalsShadow.setPosition(animalsButton.getX(), animalsButton.getY() - 30.0F);
        animalsButton.addListener(new AnimalsButtonListener(this));

        sportButton = game.buttonFactory.createLabeledButton("menu_sport_clicked", "menu_sport_normal", WordData.categoryNames[this.game.state.language][5]);
        // From here the right column continues from its own upper button, so it stays level with
        // the left one only while the buttons in a row are equally tall.
        sportButton.setPosition(stage.getWidth() - sportButton.getWidth() - 80.0F, foodButton.getY() - foodButton.getHeight() - 20.0F);
        sportShadow.setPosition(sportButton.getX(), sportButton.getY() - 30.0F);
        sportButton.addListener(new SportButtonListener(this));

        professionsButton = game.buttonFactory.createLabeledButton("menu_professions_clicked", "menu_professions_normal", WordData.categoryNames[this.game.state.language][6]);
        // Each row subtracts height plus 20 from the button above, so taller buttons push the
        // lower rows further down toward the back button at the bottom.
        professionsButton.setPosition(stage.getWidth() / (3.0F * professionsButton.getWidth()) + 80.0F, animalsButton.getY() - animalsButton.getHeight() - 20.0F);
        professionsShadow.setPosition(professionsButton.getX(), professionsButton.getY() - 30.0F);
        professionsButton.addListener(new ProfessionsButtonListener(this));

        wordsButton = game.buttonFactory.createLabeledButton("menu_words_clicked", "menu_words_normal", WordData.categoryNames[this.game.state.language][7]);
        wordsButton.setPosition(stage.getWidth() - wordsButton.getWidth() - 80.0F, sportButton.getY() - sportButton.getHeight() - 20.0F);
        wordsShadow.setPosition(wordsButton.getX(), wordsButton.getY() - 30.0F);
        wordsButton.addListener(new WordsButtonListener(this));

        // Remember the final layout, then park everything above the stage so it can slide in
        worldOrigin.set(worldButton.getX(), worldButton.getY());
        worldShadowOrigin.set(worldShadow.getX(), worldShadow.getY());
        capitalsOrigin.set(capitalsButton.getX(), capitalsButton.getY());
        capitalsShadowOrigin.set(capitalsShadow.getX(), capitalsShadow.getY());
        colorsOrigin.set(colorsButton.getX(), colorsButton.getY());
        colorsShadowOrigin.set(colorsShadow.getX(), colorsShadow.getY());
        foodOrigin.set(foodButton.getX(), foodButton.getY());
        foodShadowOrigin.set(foodShadow.getX(), foodShadow.getY());
        animalsOrigin.set(animalsButton.getX(), animalsButton.getY());
        animalsShadowOrigin.set(animalsShadow.getX(), animalsShadow.getY());
        sportOrigin.set(sportButton.getX(), sportButton.getY());
        sportShadowOrigin.set(sportShadow.getX(), sportShadow.getY());
        professionsOrigin.set(professionsButton.getX(), professionsButton.getY());
        professionsShadowOrigin.set(professionsShadow.getX(), professionsShadow.getY());
        wordsOrigin.set(wordsButton.getX(), wordsButton.getY());
        wordsShadowOrigin.set(wordsShadow.getX(), wordsShadow.getY());
        // Recorded before the parking below overwrites the actors' y; swapping these two blocks
        // would make the entry tweens target the off-stage positions.
        previousOrigin.set(previousButton.getX(), previousButton.getY());

        // Same off-stage target as slideOutButtons uses, so the entry and exit tweens run along
        // the same path.
        worldButton.setPosition(worldButton.getX(), stage.getHeight() + (worldButton.getHeight()) + 100.0F);
        // With a stage 800 high and an actor 120 high, this parks the actor at y 1020, so its
        // lower edge is already above the top of the stage. x is unchanged, so the slide is purely
        // vertical.
        worldShadow.setPosition(worldShadow.getX(), stage.getHeight() + (worldShadow.getHeight()) + 100.0F);
        capitalsButton.setPosition(capitalsButton.getX(), stage.getHeight() + (capitalsButton.getHeight()) + 100.0F);
        capitalsShadow.setPosition(capitalsShadow.getX(), stage.getHeight() + (capitalsShadow.getHeight()) + 100.0F);
        colorsButton.setPosition(colorsButton.getX(), stage.getHeight() + (colorsButton.getHeight()) + 100.0F);
        colorsShadow.setPosition(colorsShadow.getX(), stage.getHeight() + (colorsShadow.getHeight()) + 100.0F);
        foodButton.setPosition(foodButton.getX(), stage.getHeight() + (foodButton.getHeight()) + 100.0F);
        foodShadow.setPosition(foodShadow.getX(), stage.getHeight() + (foodShadow.getHeight()) + 100.0F);
        animalsButton.setPosition(animalsButton.getX(), stage.getHeight() + (animalsButton.getHeight()) + 100.0F);
        animalsShadow.setPosition(animalsShadow.getX(), stage.getHeight() + (animalsShadow.getHeight()) + 100.0F);
        sportButton.setPosition(sportButton.getX(), stage.getHeight() + (sportButton.getHeight()) + 100.0F);
        sportShadow.setPosition(sportShadow.getX(), stage.getHeight() + (sportShadow.getHeight()) + 100.0F);
        professionsButton.setPosition(professionsButton.getX(), stage.getHeight() + (professionsButton.getHeight()) + 100.0F);
        professionsShadow.setPosition(professionsShadow.getX(), stage.getHeight() + (professionsShadow.getHeight()) + 100.0F);
        wordsButton.setPosition(wordsButton.getX(), stage.getHeight() + (wordsButton.getHeight()) + 100.0F);
        wordsShadow.setPosition(wordsShadow.getX(), stage.getHeight() + (wordsShadow.getHeight()) + 100.0F);

        // The back button ends near the bottom, so it travels the full height of the stage during
        // its 0.9 s slide.
        previousButton.setPosition(previousButton.getX(), stage.getHeight() + previousButton.getHeight() + 100.0F);

        // All shadows are added before any button, so scene2d draws every button on top of the
        // shadows.
        stage.addActor(worldShadow);
        stage.addActor(capitalsShadow);
        stage.addActor(colorsShadow);
        stage.addActor(foodShadow);
        stage.addActor(animalsShadow);
        stage.addActor(sportShadow);
        stage.addActor(professionsShadow);
        stage.addActor(wordsShadow);
        stage.addActor(worldButton);
        stage.addActor(capitalsButton);
        stage.addActor(colorsButton);
        stage.addActor(foodButton);
        stage.addActor(animalsButton);
        stage.addActor(sportButton);
        stage.addActor(professionsButton);
        stage.addActor(wordsButton);
        // Added last, so it is drawn above every category button.
        stage.addActor(previousButton);
        // Each shadow and its button get identical tween values, so the pair moves as one; the
        // first row and the back button have no trailing value.
        Tween.to(worldShadow, 1, 0.9F).target(worldShadowOrigin.x, worldShadowOrigin.y).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // Tween type 1 gets two target values here, an x and a y, through the ActorAccessor
        // registered in the constructor. easeOutBack overshoots the target and settles back, so
        // each actor dips a little below its origin before resting. The first row's pair has no
        // delay and starts at once.
        Tween.to(worldButton, 1, 0.9F).target(worldOrigin.x, worldOrigin.y).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(capitalsShadow, 1, 0.9F).target(capitalsShadowOrigin.x, capitalsShadowOrigin.y).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(capitalsButton, 1, 0.9F).target(capitalsOrigin.x, capitalsOrigin.y).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // The trailing value is 0.1 for the second row, 0.2 for the third, 0.3 and 0.4 for the
        // last two, and it is the same within each pair.
        Tween.to(colorsShadow, 1, 0.9F).
                target(colorsShadowOrigin.x, colorsShadowOrigin.y).delay(0.1F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(colorsButton, 1, 0.9F).target(colorsOrigin.x, colorsOrigin.y).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(foodShadow, 1, 0.9F).
                target(foodShadowOrigin.x, foodShadowOrigin.y).delay(0.1F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(foodButton, 1, 0.9F).target(foodOrigin.x, foodOrigin.y).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(animalsShadow, 1, 0.9F).
                target(animalsShadowOrigin.x, animalsShadowOrigin.y).delay(0.2F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // The third-row pair is delayed 0.2 s and lands 1.1 s after show.
        Tween.to(animalsButton, 1, 0.9F).target(animalsOrigin.x, animalsOrigin.y).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(sportShadow, 1, 0.9F).
                target(sportShadowOrigin.x, sportShadowOrigin.y).delay(0.2F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(sportButton, 1, 0.9F).target(sportOrigin.x, sportOrigin.y).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(professionsShadow, 1, 0.9F).
                target(professionsShadowOrigin.x, professionsShadowOrigin.y).delay(0.3F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // professions is delayed 0.3 s while words, in the same row, waits 0.4 s, so the two
        // buttons of the last row land at 1.2 s and 1.3 s.
        Tween.to(professionsButton, 1, 0.9F).target(professionsOrigin.x, professionsOrigin.y).
                delay(0.3F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(wordsShadow, 1, 0.9F).
                target(wordsShadowOrigin.x, wordsShadowOrigin.y).delay(0.4F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // This is the last entry tween to finish, 0.4 + 0.9 = 1.3 s after show.
        Tween.to(wordsButton, 1, 0.9F).target(wordsOrigin.x, wordsOrigin.y).
                delay(0.4F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // No delay: the back button lands with the first row, 0.9 s after show.
        Tween.to(previousButton, 1, 0.9F).target(previousOrigin.x, previousOrigin.y).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // Starts the timer for the entry; slideOutButtons starts it again, and that later start is
        // the one render's 0.9 check measures from.
        timer.reset();
    }

    /**
     * Targets are read from the actors' current values when called, so a click during the entry
     * slide sends them out from wherever they are.
     */
    private void slideOutButtons()
    {
        // The exit keeps each actor's current x and sends it to the same parked y that show used.
        // easeOutBack overshoots only at the end, which happens above the stage where it is not
        // seen.
        Tween.to(worldShadow, 1, 0.9F).
                target(worldShadow.getX(), stage.getHeight() + (worldShadow.getHeight()) + 100.0F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(worldButton, 1, 0.9F).
                target(worldButton.getX(), stage.getHeight() + (worldButton.getHeight()) + 100.0F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(capitalsShadow, 1, 0.9F).
                target(capitalsShadow.getX(), stage.getHeight() + (capitalsShadow.getHeight()) + 100.0F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(capitalsButton, 1, 0.9F).
                target(capitalsButton.getX(), stage.getHeight() + (capitalsButton.getHeight()) + 100.0F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // Rows keep the entry's stagger, so the top row leaves first and the bottom row last.
        Tween.to(colorsShadow, 1, 0.9F).
                target(colorsShadow.getX(), stage.getHeight() + (colorsShadow.getHeight()) + 100.0F).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(colorsButton, 1, 0.9F).
                target(colorsButton.getX(), stage.getHeight() + (colorsButton.getHeight()) + 100.0F).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(foodShadow, 1, 0.9F).
                target(foodShadow.getX(), stage.getHeight() + (foodShadow.getHeight()) + 100.0F).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(foodButton, 1, 0.9F).
                target(foodButton.getX(), stage.getHeight() + (foodButton.getHeight()) + 100.0F).
                delay(0.1F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(animalsShadow, 1, 0.9F).
                target(animalsShadow.getX(), stage.getHeight() + (animalsShadow.getHeight()) + 100.0F).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(animalsButton, 1, 0.9F).
                target(animalsButton.getX(), stage.getHeight() + (animalsButton.getHeight()) + 100.0F).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(sportShadow, 1, 0.9F).
                target(sportShadow.getX(), stage.getHeight() + (sportShadow.getHeight()) + 100.0F).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(sportButton, 1, 0.9F).
                target(sportButton.getX(), stage.getHeight() + (sportButton.getHeight()) + 100.0F).
                delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(professionsShadow, 1, 0.9F).
                target(professionsShadow.getX(), stage.getHeight() + (professionsShadow.getHeight()) + 100.0F).
                delay(0.3F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(professionsButton, 1, 0.9F).
                target(professionsButton.getX(), stage.getHeight() + (professionsButton.getHeight()) + 100.0F).
                delay(0.3F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(wordsShadow, 1, 0.9F).
                target(wordsShadow.getX(), stage.getHeight() + (wordsShadow.getHeight()) + 100.0F).
                delay(0.4F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        Tween.to(wordsButton, 1, 0.9F).
                target(wordsButton.getX(), stage.getHeight() + (wordsButton.getHeight()) + 100.0F).
                delay(0.4F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // The back button has no delay and leaves with the top row.
        Tween.to(previousButton, 1, 0.9F).target(previousButton.getX(), stage.getHeight() + (previousButton.getHeight()) + 100.0F).
                ease(TweenEquations.easeOutBack).start(game.tweenManager);
        // Set before the timer starts so that on the next frame render only waits and does not
        // queue a second set of exit tweens.
        buttonsSlidOut = true;
        timer.reset();
    }

    /**
     * A chosen category takes priority: if both flags are set in the same frame, the back branch
     * is never reached.
     */
    @Override
    public final void render(float delta)
    {
        super.render(delta);

        // Slide everything out first, then switch screens once the tweens have run
        if (categoryChosen)
        {
            // On the first frame after a click the exit tweens are queued; on later frames render
            // waits until 0.9 has passed on the timer.
            if (!buttonsSlidOut)
            {
                slideOutButtons();
            }
            else if (timer.accumulated > 0.9F)
            {
                // 0.9 matches the duration passed to every tween, and selectedCategory was already
                // stored by the listener before this screen is replaced.
                this.game.setScreen(new GameScreen(this.game));
            }
        }
        else if (backRequested)
        {
            if (!buttonsSlidOut)
            {
                // buttonsSlidOut is shared by both branches. If a category click arrives while the
                // back slide-out runs, render switches to the category branch, finds
                // buttonsSlidOut already true, and opens GameScreen once the same timer passes
                // 0.9.
                slideOutButtons();
            }
            else if (timer.accumulated > 0.9F)
            {
                // Game.setScreen calls hide on this screen before showing the new one; the back
                // path waits the same 0.9 as a category choice.
                this.game.setScreen(new MainMenuScreen(this.game));
            }
        }
    }

    /**
     * Unlike BackButtonListener this leaves selectedCategory unchanged, but if a category is
     * chosen as well, render follows categoryChosen.
     */
    @Override
    public final void onBackPressed()
    {
        // Only the flag is set; the slide-out and the change to MainMenuScreen happen in later
        // render calls.
        backRequested = true;
    }
}
