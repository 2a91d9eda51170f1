/*
 * Shows a pair of face images, one happy and one sad, at a shared resting point on the screen's
 * stage. It moves them with position tweens run by game.tweenManager, which has to be updated
 * elsewhere for them to move. The constructor parks the happy face above the stage top and puts
 * the sad face, hidden, already at rest. slideIn brings both to rest, slideOut sends both above
 * the top, and setHappyVisible picks which one is seen.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;

public final class FeedbackFaces
{
	public Image happyImage = null;
	public Image sadImage = null;
	private BaseScreen screen = null;
	private GuessGame game = null;
	private Vector2 position = null;
	
	public FeedbackFaces(final GuessGame game, final BaseScreen screen )
	{
		this.game = game;
		this.screen = screen;
		TextureRegionDrawable happyDrawable = new TextureRegionDrawable( game.assets.textures.atlas.findRegion( "happy" ) );
		TextureRegionDrawable sadDrawable = new TextureRegionDrawable( game.assets.textures.atlas.findRegion( "sad" ) );
		happyImage = new Image( happyDrawable );
		sadImage = new Image( sadDrawable );
		
		// When timerRunning is set, the images sit 30 units in from the right edge. Otherwise they
		// are centred horizontally. In both cases the top is 180 units below the stage top.
		if ( game.state.timerRunning )
			position = new Vector2( screen.stage.getWidth() - happyImage.getWidth() - 30.0f, screen.stage.getHeight() - happyImage.getHeight() - 180.0f );
		else
			position = new Vector2( screen.stage.getWidth() / 2.0f - happyImage.getWidth() / 2.0f, screen.stage.getHeight() - happyImage.getHeight() - 180.0f );
		
		// Parked just above the stage top so slideIn drops it into view. With a stage 800 high and
		// an image 100 high, the rest y is 800 - 100 - 180 = 520 and the parked y is 900.
		happyImage.setPosition( position.x, screen.stage.getHeight() + happyImage.getHeight() );
		sadImage.setPosition( position.x, position.y );
		screen.stage.addActor( happyImage );
		screen.stage.addActor( sadImage );
		sadImage.setVisible( false );
		happyImage.setVisible( true );
	}
	
	public final void slideIn()
	{
		// Tween type 1 moves position. Each face takes 1.0 second in all: a 0.1 delay plus a 0.9
		// run.
		Tween.to( happyImage, 1, 0.9f ).target( position.x, position.y ).ease( TweenEquations.easeOutBack ).delay( 0.1f ).start( game.tweenManager );
		Tween.to( sadImage, 1, 0.9f ).target( position.x, position.y ).ease( TweenEquations.easeOutBack ).delay( 0.1f ).start( game.tweenManager );
	}
	
	public final void slideOut()
	{
		Tween.to( sadImage, 1, 0.9f ).target( position.x, screen.stage.getHeight() + sadImage.getHeight() )
				.ease( TweenEquations.easeOutBack ).delay( 0.1f ).start( game.tweenManager );
		Tween.to( happyImage, 1, 0.9f ).target( position.x, screen.stage.getHeight() + happyImage.getHeight() )
				.ease( TweenEquations.easeOutBack ).delay( 0.1f ).start( game.tweenManager );
	}
	
	public final void setHappyVisible( final boolean state )
	{
		sadImage.setVisible( !state );
		happyImage.setVisible( state );
	}
}
