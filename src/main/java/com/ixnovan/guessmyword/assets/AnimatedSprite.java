/*
 * Sprite whose texture region follows an animation's key frames, advanced by the frame delta on
 * each draw while playing is set.
 */
package com.ixnovan.guessmyword.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A sprite that plays an animation: while playing, each draw advances it by the frame time.
 */
public final class AnimatedSprite extends Sprite {

    private final Animation<TextureRegion> animation;
    private float stateTime = 0.0F;
    private boolean playing = false;

    public AnimatedSprite(Animation<TextureRegion> animation) {
        // Starts on the first key frame so the sprite has a region and size before play is called.
        super(animation.getKeyFrame(0.0F));
        this.animation = animation;
    }

    public Animation<TextureRegion> getAnimation() {
        return animation;
    }

    /** Starts from the first frame. */
    public void play() {
        stateTime = 0.0F;
        playing = true;
    }

    /**
     * Keeps stateTime, so the sprite freezes on its current frame and isAnimationFinished still
     * reports where it stopped.
     */
    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isAnimationFinished() {
        return animation.isAnimationFinished(stateTime);
    }

    @Override
    public void draw(Batch batch) {
        if (playing) {
            // Time only moves while playing and is never wrapped here; getKeyFrame maps it onto a
            // frame by the animation's play mode.
            stateTime += Gdx.graphics.getDeltaTime();
            setRegion(animation.getKeyFrame(stateTime));
        }
        super.draw(batch);
    }
}
