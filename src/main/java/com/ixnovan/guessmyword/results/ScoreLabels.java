/*
 * Builds one score label, or two when game.state.twoPlayers is set, in the small font with an
 * English (language 0) or Portuguese (language 1) prefix. The labels are added to the stage above
 * its top edge, and a GameSession is kept for each player. Callers change players.get(i).score and
 * then call updateScore(i) to rewrite and realign that label. slideIn and slideOut tween the
 * labels between the off-stage start and a row 80 below the top, both through game.tweenManager,
 * so the labels move only while that manager is updated.
 */
package com.ixnovan.guessmyword.results;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.ixnovan.guessmyword.GuessGame;
import com.ixnovan.guessmyword.model.GameSession;
import com.ixnovan.guessmyword.screens.BaseScreen;

public final class ScoreLabels {
	public ScoreLabels(GuessGame game, BaseScreen context){
		this.game = game;
		this.context = context;
		
		this.player1Text = new StringBuffer();
		this.player2Text = new StringBuffer();
		
		// Index 0 is player 1 and index 1, present only in two-player mode, is player 2; labels
		// uses the same indices.
		this.players = new Array<>();
		GameSession player1 = new GameSession();
		this.players.add(player1);
		if(game.state.twoPlayers) {
			GameSession player2 = new GameSession();
			this.players.add(player2);
		}
		
		this.labels = new Array<>();
		
		LabelStyle style = new LabelStyle();
		
		style.font = this.game.assets.smallFont.font;
		style.fontColor = Color.WHITE;
		
		// For any language other than 0 or 1 both buffers stay empty, so the labels start with no
		// text.
		if(game.state.language == 0){
			if(game.state.twoPlayers){
				this.player1Text.append("PLAYER1: 0");
				this.player2Text.append("PLAYER2: 0");
			} else {
				this.player1Text.append("SCORE: 0");
			}
		} else if(game.state.language == 1){
			if(game.state.twoPlayers){
				this.player1Text.append("JOGADOR1: 0");
				this.player2Text.append("JOGADOR2: 0");
			} else {
				this.player1Text.append("PONTOS: 0");
			}
		}
		
		// Labels start above the visible area and slide in later
		Label label1 = new Label(this.player1Text.toString(), style);
		// Right-aligned 10 from the stage's right edge; with a stage 800 tall and a label 30 tall,
		// y is 800 + 30 + 200 = 1030.
		label1.setPosition(context.stage.getWidth() - label1.getWidth() - 10.0F,
				context.stage.getHeight() + label1.getHeight() + 200.0F);
		this.labels.add(label1);
		if(game.state.twoPlayers) {
			Label label2 = new Label(this.player2Text.toString(), style);
			// With two players, player 1 moves to the left edge at x 10 and player 2 takes the
			// right-aligned spot, both at the same starting y.
			label1.setPosition(10.0F, context.stage.getHeight() + label1.getHeight() + 200.0F);
			label2.setPosition(
					context.stage.getWidth() - label2.getWidth() - 10.0F,
					context.stage.getHeight() + label2.getHeight() + 200.0F);
			this.labels.add(label2);
			context.stage.addActor(this.labels.get(1));
		}
		// Labels are added to the stage here, so callers do not add them themselves.
		context.stage.addActor(this.labels.get(0));
	}
	
	/**
	 * The x values match the constructor's, so the labels move only along the second coordinate,
	 * to stage.getHeight() minus their getHeight() minus 80.
	 */
	public void slideIn(){
		// With a stage 800 tall and labels 30 tall, the resting y is 800 - 30 - 80 = 690, reached
		// over 0.9 s after a 0.2 s delay.
		if (game.state.twoPlayers) {
			Tween.to(this.labels.get(0), 1, 0.9F)
					.target(10.0F, context.stage.getHeight() - this.labels.get(0).getHeight() - 80.0F)
					.delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
			Tween.to(this.labels.get(1), 1, 0.9F)
					.target(context.stage.getWidth() - this.labels.get(1).getWidth() - 10.0F,
							context.stage.getHeight() - this.labels.get(1).getHeight() - 80.0F)
					.delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
		} else {
			// The right-aligned x uses the label's current width, which updateScore may have
			// changed.
			Tween.to(this.labels.get(0), 1, 0.9F)
					.target(context.stage.getWidth() - this.labels.get(0).getWidth() - 10.0F,
							context.stage.getHeight() - this.labels.get(0).getHeight() - 80.0F)
					.delay(0.2F).ease(TweenEquations.easeOutBack).start(game.tweenManager);
		}
	}
	
	/**
	 * Returns the labels to the constructor's starting coordinates, 200 past stage.getHeight() plus their
	 * getHeight().
	 */
	public void slideOut(){
		if (game.state.twoPlayers) {
			Tween
					.to(this.labels.get(0), 1, 0.9F)
					.target(
							10.0F,
							context.stage.getHeight()
									+ this.labels.get(0).getHeight() + 200.0F).delay(0.2F)
					.ease(TweenEquations.easeOutBack).start(game.tweenManager);
			Tween
					.to(this.labels.get(1), 1, 0.9F)
					.target(
							context.stage.getWidth()
									- this.labels.get(1).getWidth() - 10.0F,
							context.stage.getHeight()
									+ this.labels.get(1).getHeight() + 200.0F).delay(0.2F)
					.ease(TweenEquations.easeOutBack).start(game.tweenManager);
		} else {
			Tween
					.to(this.labels.get(0), 1, 0.9F)
					.target(
							context.stage.getWidth()
									- this.labels.get(0).getWidth() - 10.0F,
							context.stage.getHeight()
									+ this.labels.get(0).getHeight() + 200.0F).delay(0.2F)
					.ease(TweenEquations.easeOutBack).start(game.tweenManager);
		}
	}
	
	/**
	 * Shows the players' score values, so callers update score before calling. Player 0 updates
	 * the first label. Any other value updates the second label and needs twoPlayers.
	 */
	public void updateScore(int player){
		// Both buffers are cleared on every call, but only the chosen label gets new text, so the
		// other label keeps what it already showed.
		this.player1Text.setLength(0);
		this.player2Text.setLength(0);
		if(player == 0){
			if(game.state.language == 0){
				// Player 1's label is anchored at x 10 in two-player mode, so its text grows
				// rightward and needs no realignment.
				if(game.state.twoPlayers){
					this.player1Text.append("PLAYER1: "); this.player1Text.append(this.players.get(0).score);
					this.labels.get(0).setText(this.player1Text.toString().trim());
				} else {
					this.player1Text.append("SCORE: "); this.player1Text.append(this.players.get(0).score);
					// The text is measured with the same small font to keep the label's right edge
					// 10 from the stage edge: stage width 480 and text width 120 give x 350, while
					// y is kept as it is.
					GlyphLayout textbounds = new GlyphLayout(this.game.assets.smallFont.font, this.player1Text.toString());
					this.labels.get(0).setText(this.player1Text.toString().trim());
					this.labels.get(0).setPosition(this.context.stage.getWidth() - textbounds.width - 10.0F, this.labels.get(0).getY());
				}
			} else if(game.state.language == 1){
				if(game.state.twoPlayers){
					this.player1Text.append("JOGADOR1: "); this.player1Text.append(this.players.get(0).score);
					this.labels.get(0).setText(this.player1Text.toString().trim());
				} else {
					this.player1Text.append("PONTOS: "); this.player1Text.append(this.players.get(0).score);
					GlyphLayout textbounds = new GlyphLayout(this.game.assets.smallFont.font, this.player1Text.toString());
					this.labels.get(0).setText(this.player1Text.toString().trim());
					this.labels.get(0).setPosition(this.context.stage.getWidth() - textbounds.width - 10.0F, this.labels.get(0).getY());
				}
			}
		} else {
			if(game.state.language == 0){
				// Player 2's label is realigned to the right edge the same way after each change.
				this.player2Text.append("PLAYER2: "); this.player2Text.append(this.players.get(1).score);
				GlyphLayout textbounds = new GlyphLayout(this.game.assets.smallFont.font, this.player2Text.toString());
				this.labels.get(1).setText(this.player2Text.toString().trim());
				this.labels.get(1).setPosition(this.context.stage.getWidth() - textbounds.width - 10.0F, this.labels.get(1).getY());
			} else if(game.state.language == 1){
				this.player2Text.append("JOGADOR2: "); this.player2Text.append(this.players.get(1).score);
				GlyphLayout textbounds = new GlyphLayout(this.game.assets.smallFont.font, this.player2Text.toString());
				this.labels.get(1).setText(this.player2Text.toString().trim());
				this.labels.get(1).setPosition(this.context.stage.getWidth() - textbounds.width - 10.0F, this.labels.get(1).getY());
			}
		}
	}
	
	public Array<Label> labels = null;
	private GuessGame game = null;
	private BaseScreen context = null;
	private StringBuffer player1Text = null;
	private StringBuffer player2Text = null;
	/**
	 * Public so callers can write each player's score before calling updateScore.
	 */
	public Array<GameSession> players = null;
}
