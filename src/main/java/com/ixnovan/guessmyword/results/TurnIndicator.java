/*
 * Shows one of two turn banners in the middle of the stage for about two seconds, then sends it
 * off the top. showTurn starts the slide in, the sound and the stopwatch; update, called every
 * frame, waits for the count and starts the exit tween once. Both banners begin below the stage
 * bottom, so a banner's first showing rises from below and later ones drop from above, where the
 * exit leaves it.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.constants.WordData;
import com.ixnovan.guessmyword.screens.BaseScreen;
import com.ixnovan.guessmyword.timing.Stopwatch;

public final class TurnIndicator
{
	private int currentPlayer = 0;
	private BaseScreen screen = null;
	private GuessGame game = null;
	private Array<ImageButton> turnImages = null;
	private Array<Vector2> turnPositions = null;
	private Stopwatch timer = null;
	
	public boolean animating = false;
	
	public TurnIndicator(final GuessGame game, final BaseScreen screen )
	{
		currentPlayer = 0;
		this.game = game;
		this.screen = screen;
		animating = false;
		turnImages = new Array<ImageButton>();
		// Index 0 uses the player_2_turn_ region and index 1 uses player_1_turn_, each suffixed
		// with the current language code.
		turnImages.add( game.buttonFactory.createRegionButton( game.assets.textures.atlas.findRegion( "player_2_turn_"
				+ WordData.languageCodes[game.state.language] ) ) );
		turnImages.add( game.buttonFactory.createRegionButton( game.assets.textures.atlas.findRegion( "player_1_turn_"
				+ WordData.languageCodes[game.state.language] ) ) );
		turnImages.get( 0 ).setPosition( screen.stage.getWidth() / 2.0f - turnImages.get( 0 ).getWidth() / 2.0f,
				-turnImages.get( 0 ).getHeight() - 180.0f );
		turnImages.get( 1 ).setPosition( screen.stage.getWidth() / 2.0f - turnImages.get( 1 ).getWidth() / 2.0f,
				-turnImages.get( 1 ).getHeight() - 180.0f );
		turnPositions = new Array<Vector2>();
		// For a stage 800 high and a banner 100 high, the resting y is 400 + 50 - 50 = 400.
		turnPositions.add( new Vector2( turnImages.get( 0 ).getX(), screen.stage.getHeight() / 2.0f + turnImages.get( 0 ).getHeight() / 2.0f - 50.0f ) );
		turnPositions.add( new Vector2( turnImages.get( 1 ).getX(), screen.stage.getHeight() / 2.0f + turnImages.get( 1 ).getHeight() / 2.0f - 50.0f ) );
		timer = new Stopwatch();
		
		screen.stage.addActor( turnImages.get( 0 ) );
		screen.stage.addActor( turnImages.get( 1 ) );
	}
	
	public final void update()
	{
		if ( animating )
		{
			timer.checkSecond();
			
			// After the banner has been shown long enough, move it off the top
			if ( timer.wholeSeconds >= 1.9f )
			{
				Tween.to( turnImages.get( currentPlayer ), 1, 0.9f )
				.target( turnPositions.get( currentPlayer ).x, screen.stage.getHeight()
						+ turnImages.get( currentPlayer ).getHeight() + 100.0f )
						.ease( TweenEquations.easeOutBack ).start( game.tweenManager );
				
				if ( game.state.soundEnabled )
					game.assets.turnOutSound.sound.play();
						
				animating = false;
			}
		}
	}
	
	public final void showTurn( final int player )
	{
		// player indexes the two arrays and must be 0 or 1. Calling again before update has sent
		// the current banner out switches to the new banner and leaves the old one where it is.
		currentPlayer = player;
		animating = true;
		timer.reset();
		Tween.to( turnImages.get( currentPlayer ), 1, 0.9f )
		.target( turnPositions.get( currentPlayer ).x, turnPositions.get( currentPlayer ).y ).ease( TweenEquations.easeOutBack ).start( game.tweenManager );
		
		if ( game.state.soundEnabled )
			game.assets.turnInSound.sound.play();
	}
}
