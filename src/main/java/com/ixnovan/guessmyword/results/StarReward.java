/*
 * Runs a bonus-star effect on the given screen. trigger adds 5 points to gameScreen.turns, plays
 * the star sound, restarts a one-shot frame animation and shows one of two star images tweening
 * upward. hideIfDone later hides that image and returns it to the centre once the stopwatch passes
 * 2.0 whole seconds. The active flag blocks new triggers until hideIfDone clears it, and update
 * draws the animation at a caller-given height while it plays.
 */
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

public final class StarReward {
	public StarReward(GuessGame game, BaseScreen context){
		this.context = context;
		this.game = game;
		this.stars = new Array<>();
		this.timer = new Stopwatch();
		// Frames last 0.1 s each, and NORMAL play mode plays them once, so isAnimationFinished can
		// become true; the animation stays stopped until trigger.
		this.starAnimation = new AnimatedSprite(new Animation(0.1F, game.assets.textures.atlas
				.findRegions("waste_level_estrelas")));
		this.starAnimation.getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
		this.starAnimation.stop();
		Image smallStar = new Image(game.assets.textures.atlas.findRegion("big_star"));
		Image bigStar = new Image(game.assets.textures.atlas.findRegion("big_big_star"));
		smallStar.setPosition(context.stage.getWidth() / 2.0F - smallStar.getWidth() / 2.0F, context.stage.getHeight() / 2.0F);
		// Both images share one spot, horizontally centred with the bottom at half the stage
		// height; only the chosen one is made visible.
		bigStar.setPosition(smallStar.getX(), smallStar.getY());
		smallStar.setVisible(false);
		bigStar.setVisible(false);
		this.stars.add(smallStar);
		this.stars.add(bigStar);
		context.stage.addActor(smallStar);
		context.stage.addActor(bigStar);
		this.random = new Random();
		this.timer.reset();
		this.active = false;
	}
	
	public void update(float y){
		this.starAnimation.setPosition(this.context.stage.getWidth() / 2.0F - this.starAnimation.getWidth() / 2.0F, y);
		// Drawing opens and closes the stage batch itself, so this should be called while that
		// batch is not already drawing.
		if ((this.starAnimation != null) && (this.starAnimation.isPlaying())) {
			if (this.starAnimation.isAnimationFinished()) {
				// Once finished, the animation is stopped, so later calls draw nothing until the
				// next trigger.
				this.starAnimation.stop();
			} else {
				this.context.stage.getBatch().begin();
				this.starAnimation.draw(this.context.stage.getBatch());
				this.context.stage.getBatch().end();
			}
		}
	}
	
	public void trigger(GameScreen gameScreen){
		if(!this.active){
			// Picks one of the two star images at random
			this.chosenStar = this.random.nextInt(10) > 4 ? 0 : 1;
			this.active = true;
			if(game.state.soundEnabled)
				this.game.assets.starSound.sound.play();
			// Because of the active guard, the bonus is added once per shown star.
			gameScreen.turns.addScore(5); 
			this.starAnimation.stop();
			this.starAnimation.play();
			this.stars.get(this.chosenStar).setVisible(true);
			Tween.to(this.stars.get(this.chosenStar), 1, 1.8F)
					.target(this.stars.get(this.chosenStar).getX(), this.stars.get(this.chosenStar).getHeight() + this.context.stage.getHeight() + 133.0F).delay(0.2F).ease(TweenEquations.easeOutCubic).start(this.game.tweenManager);
			this.timer.reset();
		}
	}
	
	public void hideIfDone(){
		if(this.active) {
			this.timer.checkSecond();
			if(this.timer.wholeSeconds > 2.0D) {
				this.active = false;
				this.timer.reset();
				this.stars.get(this.chosenStar).setVisible(false);
				this.stars.get(this.chosenStar).setPosition(this.context.stage.getWidth() / 2.0F - this.stars.get(this.chosenStar).getWidth() / 2.0F, this.context.stage.getHeight() / 2.0F);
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
