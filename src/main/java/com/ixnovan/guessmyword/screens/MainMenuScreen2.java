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
public final class MainMenuScreen2 extends BaseScreen
{
    /**
     * Package-private so the click listeners in this package can set them; render reads them every
     * frame.
     */
    boolean categoryChosen = false;
    boolean backRequested = false;

    /**
     * Despite the name, only slideOutButtons sets this, so render starts the exit tweens once and
     * then only waits on the timer.
     */
    private boolean entryTweensStarted = false;

    private LabeledButton worldButton = null;
    private LabeledButton capitalsButton = null;
    private LabeledButton colorsButton = null;
    private LabeledButton foodButton = null;
    private LabeledButton animalsButton = null;
    private LabeledButton sportButton = null;
    private LabeledButton professionsButton = null;
    private LabeledButton wordsButton = null;
    private Image worldShadow = null;
    private Image capitalsShadow = null;
    private Image colorsShadow = null;
    private Image foodShadow = null;
    private Image animalsShadow = null;
    private Image sportShadow = null;
    private Image professionsShadow = null;
    private Image wordsShadow = null;
    private ImageButton previousButton = null;

    private Vector2 worldOrigin = null;
    private Vector2 capitalsOrigin = null;
    private Vector2 colorsOrigin = null;
    private Vector2 foodOrigin = null;
    private Vector2 animalsOrigin = null;
    private Vector2 sportOrigin = null;
    private Vector2 professionsOrigin = null;
    private Vector2 wordsOrigin = null;
    private Vector2 previousOrigin = null;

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
    public MainMenuScreen2(GuessGame game)
    {
        super(game);
        categoryChosen = false;
        backRequested = false;
        entryTweensStarted = false;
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
        // -1 means no category picked; the shown listeners store 0 to 5, and the back listener
        // stores -1 again.
        game.music.selectedCategory = -1;
    }

    @Override
    public final void show()
    {
        super.show();
        // Reset again here because this screen instance can be shown more than once, and the
        // constructor runs only once.
        game.music.selectedCategory = -1;
        setBackground(game.assets.textures.atlas.a("fundo"), Scaling.stretch);

        // One drawable is shared by all eight shadows, so a change to it affects every shadow.
        TextureRegionDrawable roundShadow = new TextureRegionDrawable(game.assets.textures.atlas.a("round_shadow"));
        worldShadow = new Image(roundShadow);
        capitalsShadow = new Image(roundShadow);
        colorsShadow = new Image(roundShadow);
        foodShadow = new Image(roundShadow);
        animalsShadow = new Image(roundShadow);
        sportShadow = new Image(roundShadow);
        professionsShadow = new Image(roundShadow);
        wordsShadow = new Image(roundShadow);

        previousButton = game.buttonFactory.createImageButton("previous_screen_normal", "previous_screen_clicked");
        previousButton.c(previousButton.i() / 2.0F, previousButton.j() / 2.0F);
        previousButton.a(10.0F, previousButton.j());
        previousButton.a(new BackButtonListener(this));

        // The column index into categoryNames matches the value the button's listener stores in
        // selectedCategory, for example 0 here and 1 for capitals.
        worldButton = game.buttonFactory.createLabeledButton("menu_world_clicked", "menu_world_normal", WordData.categoryNames[this.game.music.languageIndex][0]);
        // Left-column buttons share this horizontal expression and right-column buttons use the
        // one on the next button, so the columns stay aligned.
        worldButton.a(stage.e() / (3.0F * worldButton.i()) + 80.0F, stage.f() - 1 * worldButton.j() - 120.0F);
        // Each shadow is placed from its button's current values, with 30 taken off the second
        // one, so it must follow its button's placement.
        worldShadow.a(worldButton.g(), worldButton.h() - 30.0F);
        worldButton.a(new WorldButtonListener(this));

        capitalsButton = game.buttonFactory.createLabeledButton("menu_capitals_clicked", "menu_capitals_normal", WordData.categoryNames[this.game.music.languageIndex][1]);
        capitalsButton.a(stage.e() - capitalsButton.i() - 80.0F, stage.f() - 1 * capitalsButton.j() - 120.0F);
        capitalsShadow.a(capitalsButton.g(), capitalsButton.h() - 30.0F);
        capitalsButton.a(new CapitalsButtonListener(this));

        colorsButton = game.buttonFactory.createLabeledButton("menu_colors_clicked", "menu_colors_normal", WordData.categoryNames[this.game.music.languageIndex][2]);
        // Each row below the first is computed from the button in the row above with a gap of 20,
        // so the placement calls must stay in this order.
        colorsButton.a(stage.e() / (3.0F * colorsButton.i()) + 80.0F, worldButton.h() - worldButton.j() - 20.0F);
        colorsShadow.a(colorsButton.g(), colorsButton.h() - 30.0F);
        colorsButton.a(new ColorsButtonListener(this));

        foodButton = game.buttonFactory.createLabeledButton("menu_food_clicked", "menu_food_normal", WordData.categoryNames[this.game.music.languageIndex][3]);
        foodButton.a(stage.e() - foodButton.i() - 80.0F, worldButton.h() - worldButton.j() - 20.0F);
        foodShadow.a(foodButton.g(), foodButton.h() - 30.0F);
        foodButton.a(new FoodButtonListener(this));

        animalsButton = game.buttonFactory.createLabeledButton("menu_animals_clicked", "menu_animals_normal", WordData.categoryNames[this.game.music.languageIndex][4]);
        animalsButton.a(stage.e() / (3.0F * animalsButton.i()) + 80.0F, colorsButton.h() - colorsButton.j() - 20.0F);
        animalsShadow.a(animalsButton.g(), animalsButton.h() - 30.0F);
        animalsButton.a(new AnimalsButtonListener(this));

        sportButton = game.buttonFactory.createLabeledButton("menu_sport_clicked", "menu_sport_normal", WordData.categoryNames[this.game.music.languageIndex][5]);
        sportButton.a(stage.e() - sportButton.i() - 80.0F, foodButton.h() - foodButton.j() - 20.0F);
        sportShadow.a(sportButton.g(), sportButton.h() - 30.0F);
        sportButton.a(new SportButtonListener(this));

        professionsButton = game.buttonFactory.createLabeledButton("menu_professions_clicked", "menu_professions_normal", WordData.categoryNames[this.game.music.languageIndex][6]);
        professionsButton.a(stage.e() / (3.0F * professionsButton.i()) + 80.0F, animalsButton.h() - animalsButton.j() - 20.0F);
        professionsShadow.a(professionsButton.g(), professionsButton.h() - 30.0F);
        professionsButton.a(new OptionSixListener(this));

        wordsButton = game.buttonFactory.createLabeledButton("menu_words_clicked", "menu_words_normal", WordData.categoryNames[this.game.music.languageIndex][7]);
        wordsButton.a(stage.e() - wordsButton.i() - 80.0F, sportButton.h() - sportButton.j() - 20.0F);
        wordsShadow.a(wordsButton.g(), wordsButton.h() - 30.0F);
        wordsButton.a(new OptionSevenListener(this));

        // Remember the final layout, then park everything above the stage so it can slide in
        worldOrigin.a(worldButton.g(), worldButton.h());
        worldShadowOrigin.a(worldShadow.g(), worldShadow.h());
        capitalsOrigin.a(capitalsButton.g(), capitalsButton.h());
        capitalsShadowOrigin.a(capitalsShadow.g(), capitalsShadow.h());
        colorsOrigin.a(colorsButton.g(), colorsButton.h());
        colorsShadowOrigin.a(colorsShadow.g(), colorsShadow.h());
        foodOrigin.a(foodButton.g(), foodButton.h());
        foodShadowOrigin.a(foodShadow.g(), foodShadow.h());
        animalsOrigin.a(animalsButton.g(), animalsButton.h());
        animalsShadowOrigin.a(animalsShadow.g(), animalsShadow.h());
        sportOrigin.a(sportButton.g(), sportButton.h());
        sportShadowOrigin.a(sportShadow.g(), sportShadow.h());
        professionsOrigin.a(professionsButton.g(), professionsButton.h());
        professionsShadowOrigin.a(professionsShadow.g(), professionsShadow.h());
        professionsOrigin.a(professionsButton.g(), professionsButton.h());
        professionsShadowOrigin.a(professionsShadow.g(), professionsShadow.h());
        wordsOrigin.a(wordsButton.g(), wordsButton.h());
        wordsShadowOrigin.a(wordsShadow.g(), wordsShadow.h());
        previousOrigin.a(previousButton.g(), previousButton.h());

        // Same off-stage target as slideOutButtons uses, so the entry and exit tweens run along
        // the same path.
        worldButton.a(worldButton.g(), stage.f() + (worldButton.j()) + 100.0F);
        worldShadow.a(worldShadow.g(), stage.f() + (worldShadow.j()) + 100.0F);
        capitalsButton.a(capitalsButton.g(), stage.f() + (capitalsButton.j()) + 100.0F);
        capitalsShadow.a(capitalsShadow.g(), stage.f() + (capitalsShadow.j()) + 100.0F);
        colorsButton.a(colorsButton.g(), stage.f() + (colorsButton.j()) + 100.0F);
        colorsShadow.a(colorsShadow.g(), stage.f() + (colorsShadow.j()) + 100.0F);
        foodButton.a(foodButton.g(), stage.f() + (foodButton.j()) + 100.0F);
        foodShadow.a(foodShadow.g(), stage.f() + (foodShadow.j()) + 100.0F);
        animalsButton.a(animalsButton.g(), stage.f() + (animalsButton.j()) + 100.0F);
        animalsShadow.a(animalsShadow.g(), stage.f() + (animalsShadow.j()) + 100.0F);
        sportButton.a(sportButton.g(), stage.f() + (sportButton.j()) + 100.0F);
        sportShadow.a(sportShadow.g(), stage.f() + (sportShadow.j()) + 100.0F);
        professionsButton.a(professionsButton.g(), stage.f() + (professionsButton.j()) + 100.0F);
        professionsShadow.a(professionsShadow.g(), stage.f() + (professionsShadow.j()) + 100.0F);
        wordsButton.a(wordsButton.g(), stage.f() + (wordsButton.j()) + 100.0F);
        wordsShadow.a(wordsShadow.g(), stage.f() + (wordsShadow.j()) + 100.0F);

        previousButton.a(previousButton.g(), stage.f() + previousButton.j() + 100.0F);

        // All shadows are added before any button, so scene2d draws every button on top of the
        // shadows.
        stage.a(worldShadow);
        stage.a(capitalsShadow);
        stage.a(colorsShadow);
        stage.a(foodShadow);
        stage.a(animalsShadow);
        stage.a(sportShadow);
        stage.a(professionsShadow);
        stage.a(wordsShadow);
        stage.a(worldButton);
        stage.a(capitalsButton);
        stage.a(colorsButton);
        stage.a(foodButton);
        stage.a(animalsButton);
        stage.a(sportButton);
        stage.a(professionsButton);
        stage.a(wordsButton);
        stage.a(previousButton);
        // Each shadow and its button get identical tween values, so the pair moves as one; the
        // first row and the back button have no trailing value.
        Tween.a(worldShadow, 1, 0.9F).a(worldShadowOrigin.x, worldShadowOrigin.y).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(worldButton, 1, 0.9F).a(worldOrigin.x, worldOrigin.y).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(capitalsShadow, 1, 0.9F).a(capitalsShadowOrigin.x, capitalsShadowOrigin.y).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(capitalsButton, 1, 0.9F).a(capitalsOrigin.x, capitalsOrigin.y).
                ease(TweenEquations.y_2).start(game.tweenManager);
        // The trailing value is 0.1 for the second row, 0.2 for the third, 0.3 and 0.4 for the
        // last two, and it is the same within each pair.
        Tween.a(colorsShadow, 1, 0.9F).
                a(colorsShadowOrigin.x, colorsShadowOrigin.y).a(0.1F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(colorsButton, 1, 0.9F).a(colorsOrigin.x, colorsOrigin.y).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(foodShadow, 1, 0.9F).
                a(foodShadowOrigin.x, foodShadowOrigin.y).a(0.1F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(foodButton, 1, 0.9F).a(foodOrigin.x, foodOrigin.y).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(animalsShadow, 1, 0.9F).
                a(animalsShadowOrigin.x, animalsShadowOrigin.y).a(0.2F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(animalsButton, 1, 0.9F).a(animalsOrigin.x, animalsOrigin.y).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(sportShadow, 1, 0.9F).
                a(sportShadowOrigin.x, sportShadowOrigin.y).a(0.2F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(sportButton, 1, 0.9F).a(sportOrigin.x, sportOrigin.y).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(professionsShadow, 1, 0.9F).
                a(professionsShadowOrigin.x, professionsShadowOrigin.y).a(0.3F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(professionsButton, 1, 0.9F).a(professionsOrigin.x, professionsOrigin.y).
                a(0.3F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(wordsShadow, 1, 0.9F).
                a(wordsShadowOrigin.x, wordsShadowOrigin.y).a(0.4F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(wordsButton, 1, 0.9F).a(wordsOrigin.x, wordsOrigin.y).
                a(0.4F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(previousButton, 1, 0.9F).a(previousOrigin.x, previousOrigin.y).
                ease(TweenEquations.y_2).start(game.tweenManager);
        // Starts the timer for the entry; slideOutButtons starts it again, and that later start is
        // the one render's 0.9 check measures from.
        timer.start();
    }

    /**
     * Targets are read from the actors' current values when called, so a click during the entry
     * slide sends them out from wherever they are.
     */
    private void slideOutButtons()
    {
        Tween.a(worldShadow, 1, 0.9F).
                a(worldShadow.g(), stage.f() + (worldShadow.j()) + 100.0F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(worldButton, 1, 0.9F).
                a(worldButton.g(), stage.f() + (worldButton.j()) + 100.0F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(capitalsShadow, 1, 0.9F).
                a(capitalsShadow.g(), stage.f() + (capitalsShadow.j()) + 100.0F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(capitalsButton, 1, 0.9F).
                a(capitalsButton.g(), stage.f() + (capitalsButton.j()) + 100.0F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(colorsShadow, 1, 0.9F).
                a(colorsShadow.g(), stage.f() + (colorsShadow.j()) + 100.0F).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(colorsButton, 1, 0.9F).
                a(colorsButton.g(), stage.f() + (colorsButton.j()) + 100.0F).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(foodShadow, 1, 0.9F).
                a(foodShadow.g(), stage.f() + (foodShadow.j()) + 100.0F).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(foodButton, 1, 0.9F).
                a(foodButton.g(), stage.f() + (foodButton.j()) + 100.0F).
                a(0.1F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(animalsShadow, 1, 0.9F).
                a(animalsShadow.g(), stage.f() + (animalsShadow.j()) + 100.0F).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(animalsButton, 1, 0.9F).
                a(animalsButton.g(), stage.f() + (animalsButton.j()) + 100.0F).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(sportShadow, 1, 0.9F).
                a(sportShadow.g(), stage.f() + (sportShadow.j()) + 100.0F).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(sportButton, 1, 0.9F).
                a(sportButton.g(), stage.f() + (sportButton.j()) + 100.0F).
                a(0.2F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(professionsShadow, 1, 0.9F).
                a(professionsShadow.g(), stage.f() + (professionsShadow.j()) + 100.0F).
                a(0.3F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(professionsButton, 1, 0.9F).
                a(professionsButton.g(), stage.f() + (professionsButton.j()) + 100.0F).
                a(0.3F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(wordsShadow, 1, 0.9F).
                a(wordsShadow.g(), stage.f() + (wordsShadow.j()) + 100.0F).
                a(0.4F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(wordsButton, 1, 0.9F).
                a(wordsButton.g(), stage.f() + (wordsButton.j()) + 100.0F).
                a(0.4F).ease(TweenEquations.y_2).start(game.tweenManager);
        Tween.a(previousButton, 1, 0.9F).a(previousButton.g(), stage.f() + (previousButton.j()) + 100.0F).
                ease(TweenEquations.y_2).start(game.tweenManager);
        // Set before the timer starts so that on the next frame render only waits and does not
        // queue a second set of exit tweens.
        entryTweensStarted = true;
        timer.start();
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
            if (!entryTweensStarted)
            {
                slideOutButtons();
            }
            else if (timer.elapsed > 0.9F)
            {
                // 0.9 matches the duration passed to every tween, and selectedCategory was already
                // stored by the listener before this screen is replaced.
                this.game.setScreen(new GameScreen(this.game));
            }
        }
        else if (backRequested)
        {
            if (!entryTweensStarted)
            {
                slideOutButtons();
            }
            else if (timer.elapsed > 0.9F)
            {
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
        backRequested = true;
    }
}
