/*
 * Manages a row of eight 32-unit markers, each an unfilled image with a hidden filled copy on top
 * at the same spot. The constructor records each marker's home position, then parks the first four
 * beyond the left edge and the last four beyond the right. restoreImages slides them home as
 * unfilled markers, markWrong fills one in place with a short hop, and slideOut sends them back to
 * the sides. All motion is position tweens on game.tweenManager.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.screens.BaseScreen;

public final class WrongKeyIndicator
{
	private BaseScreen screen = null;
	private GuessGame game = null;
	private Array<Image> filledImages = null;
	private Array<Image> unfilledImages = null;
	private Array<Vector2> positions = null;
	
	public WrongKeyIndicator(final GuessGame game, final BaseScreen screen )
	{
		this.game = game;
		this.screen = screen;
		filledImages = new Array<Image>();
		unfilledImages = new Array<Image>();
		positions = new Array<Vector2>();
		createImages();
	}
	
	private void createImages()
	{
		for ( int i = 0; i < 8; i++ )
		{
			Image unfillImg = new Image( game.assets.textures.atlas.findRegion( "wrong_key_unfilled" ) );
			Image fillImg = new Image( game.assets.textures.atlas.findRegion( "wrong_key_filled" ) );
			unfillImg.setSize( 32.0f, 32.0f );
			fillImg.setSize( 32.0f, 32.0f );
			// Centres the row: with a stage 480 wide, moveToX is 240 - 128 = 112, so marker 0
			// lands at 114 and marker 7 at 338, and the row spans 114 to 370.
			final float moveToX = screen.stage.getWidth() / 2.0f - 4.0f * unfillImg.getWidth();
			final float moveToY = 191.0f;
			unfillImg.setPosition( moveToX + unfillImg.getWidth() * i + 2.0f, moveToY );
			positions.add( new Vector2( unfillImg.getX(), unfillImg.getY() ) );
			
			// Start off screen: first half on the left, second half on the right
			if ( i < 4 )
				unfillImg.setPosition( -screen.stage.getWidth(), unfillImg.getY() );
			else
				unfillImg.setPosition( screen.stage.getWidth() * 2.0f, unfillImg.getY() );
				
			// The filled copy starts off screen with its unfilled one. It is added to the stage
			// after it, so it draws on top.
			fillImg.setPosition( unfillImg.getX(), unfillImg.getY() );
			fillImg.setVisible( false );
			unfillImg.setVisible( true );
			unfilledImages.add( unfillImg );
			filledImages.add( fillImg );
			screen.stage.addActor( unfillImg );
			screen.stage.addActor( fillImg );
		}
	}
	
	// index is 1-based
	public final void markWrong( final int index )
	{
		final int realIndex = index - 1;
		
		// markWrong(1) fills the first marker; 0 or 9 do nothing.
		if ( realIndex >= 0 && realIndex < 8 )
		{
			// Snapped home first because a filled copy may still be off screen after the
			// constructor or slideOut.
			filledImages.get( realIndex ).setPosition( positions.get( realIndex ).x, positions.get( realIndex ).y );
			unfilledImages.get( realIndex ).setVisible( false );
			filledImages.get( realIndex ).setVisible( true );
			
			// Rises 10 units in 0.2 seconds, and one yoyo repeat brings it back down.
			Tween.to( filledImages.get( realIndex ), 1, 0.2f )
			.target( positions.get( realIndex ).x, positions.get( realIndex ).y + 10.0f ).ease( TweenEquations.easeOutQuad ).repeatYoyo(1, 0.0F)
			.start( game.tweenManager );
		}
	}
	
	public final void restoreImages()
	{
		for ( int i = 0; i < 8; i++ )
		{
			filledImages.get( i ).setVisible( false );
			unfilledImages.get( i ).setVisible( true );
			// Both copies move after a 0.3 second delay, so the hidden filled copy is also home by
			// the time markWrong shows it.
			Tween.to( unfilledImages.get( i ), 1, 0.9f )
			.target( positions.get( i ).x, positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad ).start( game.tweenManager );
			Tween.to( filledImages.get( i ), 1, 0.9f )
			.target( positions.get( i ).x, positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad ).start( game.tweenManager );
		}
	}
	
	public final void slideOut()
	{
		// Visibility is left alone, so filled markers stay filled as they leave.
		for ( int i = 0; i < 8; i++ )
		{
			if ( i < 4 )
			{
				Tween.to( unfilledImages.get( i ), 1, 0.9f )
				.target( -screen.stage.getWidth(), positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad )
				.start( game.tweenManager );
				Tween.to( filledImages.get( i ), 1, 0.9f )
				.target( -screen.stage.getWidth(), positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad )
				.start( game.tweenManager );
			}
			else
			{
				Tween.to( unfilledImages.get( i ), 1, 0.9f )
				.target( screen.stage.getWidth() * 2.0f, positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad )
				.start( game.tweenManager );
				Tween.to( filledImages.get( i ), 1, 0.9f )
				.target( screen.stage.getWidth() * 2.0f, positions.get( i ).y ).delay( 0.3f ).ease( TweenEquations.easeInOutQuad )
				.start( game.tweenManager );
			}
		}
	}
}
