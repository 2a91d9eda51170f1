package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.assets.AnimatedSprite;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.screens.GameScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

import java.util.Random;

/**
 * On trigger, shows one of two star images rising, plays the star animation and awards 5 points.
 * hideIfDone resets everything once the timer passes two seconds.
 */
public final class StarReward {
	public StarReward(GuessGame game, BaseScreen context){
		this.context = context;
		this.game = game;
		this.stars = new Array<>();
		this.timer = new Stopwatch();
		this.starAnimation = new AnimatedSprite(new Animation(game.assets.textures.atlas
				.b("waste_level_estrelas")));
		this.starAnimation.getAnimation().a();
		// Stopped at construction, so update draws nothing until the first trigger.
		this.starAnimation.stop();
		Image smallStar = new Image(game.assets.textures.atlas.a("big_star"));
		Image bigStar = new Image(game.assets.textures.atlas.a("big_big_star"));
		smallStar.a(context.stage.e() / 2.0F - smallStar.i() / 2.0F, context.stage.f() / 2.0F);
		// Both images share one starting spot, so either choice rises from the same point.
		bigStar.a(smallStar.g(), smallStar.h());
		smallStar.a(false);
		bigStar.a(false);
		this.stars.a(smallStar);
		this.stars.a(bigStar);
		context.stage.a(smallStar);
		context.stage.a(bigStar);
		this.random = new Random();
		this.timer.reset();
		this.active = false;
	}
	
	public void update(float y){
		this.starAnimation.setPosition(this.context.stage.e() / 2.0F - this.starAnimation.getWidth() / 2.0F, y);
		if ((this.starAnimation != null) && (this.starAnimation.isPlaying())) {
			if (this.starAnimation.isAnimationFinished()) {
				// Once finished it stays stopped, and later update calls draw nothing until the
				// next trigger.
				this.starAnimation.stop();
			} else {
				this.context.stage.g().a();
				this.starAnimation.draw(this.context.stage.g());
				this.context.stage.g().b();
			}
		}
	}
	
	public void trigger(GameScreen gameScreen){
		// Triggers while active are ignored. Only hideIfDone clears active.
		if(!this.active){
			// Picks one of the two star images at random
			this.chosenStar = this.random.nextInt(10) > 4 ? 0 : 1;
			this.active = true;
			if(game.music.soundEnabled)
				this.game.assets.starSound.sound.a();
			// Always 5 points, whichever image is picked.
			gameScreen.turns.showPoints(5); 
			this.starAnimation.stop();
			this.starAnimation.play();
			this.stars.a(this.chosenStar).a(true);
			((Tween) Tween.a(this.stars.a(this.chosenStar), 1, 1.8F)
					.a(this.stars.a(this.chosenStar).g(), this.stars.a(this.chosenStar).j() + this.context.stage.f() + 133.0F).a(0.2F)).a(TweenEquations.d).a(this.game.tweenManager);
			this.timer.reset();
		}
	}
	
	public void hideIfDone(){
		if(this.active) {
			this.timer.update();
			if(this.timer.wholeSeconds > 2.0D) {
				this.active = false;
				this.timer.reset();
				this.stars.a(this.chosenStar).a(false);
				// Puts the chosen image back at the constructor's spot so the next trigger starts
				// there.
				this.stars.a(this.chosenStar).a(this.context.stage.e() / 2.0F - this.stars.a(this.chosenStar).i() / 2.0F, this.context.stage.f() / 2.0F);
			}
		}
	}
	
	public Array<Image> stars = null;
	public boolean active = false;
	private Stopwatch timer = null;
	private int chosenStar = 0;
	private Random random = null;
	private AnimatedSprite starAnimation = null;
	private GuessGame game = null;
	private BaseScreen context = null;
}
