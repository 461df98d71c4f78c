/*
 * Overrides the fill so that partly filled and empty stars change at once. Each full star instead
 * has its fill and animation passed to postRunnable, with a delay that grows by ANIMATION_DELAY
 * for every full star, so full stars pop one after another from the left.
 */
package com.calvovio.rating_bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * Rating bar that fills its stars one after another, each newly full star scaling up and back.
 */
public class ScaleRatingBar extends AnimationRatingBar {
    private static final long ANIMATION_DELAY = 15;

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void fillRatingBar(final float rating) {
        // Clears callbacks left on mHandler by a previous fill before scheduling new ones.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(mRunnableToken);
        long delay = 0;
        for (int i = 0; i < mStars.size(); i++) {
            final FrameLayout star = mStars.get(i);
            final float fill = rating - i;
            // With a rating of 2.5, stars 0 and 1 are scheduled at delays 15 and 30, star 2 is set
            // to half at once and the rest to empty.
            if (fill < 1) {
                setStarFill(star, fill);
                continue;
            }
            delay += ANIMATION_DELAY;
            postRunnable(() -> {
                setStarFill(star, 1f);
                Animation scaleUp = AnimationUtils.loadAnimation(getContext(), R.anim.scale_up);
                Animation scaleDown = AnimationUtils.loadAnimation(getContext(), R.anim.scale_down);
                scaleUp.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    // The scale-down starts when the scale-up ends, so each full star grows and
                    // then shrinks back.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        star.startAnimation(scaleDown);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                star.startAnimation(scaleUp);
            }, delay);
        }
    }
}
