/*
 * Second half of the shake loop: when its animation ends, it resets that animation and starts the
 * forward one on the same view. ShakeAnimationListener then reverses it again, so the view keeps
 * rocking back and forth.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.view.View;
import android.view.animation.Animation;

final class ReverseShakeAnimationListener implements Animation.AnimationListener {

    final ContentFrame owner;
    
    ReverseShakeAnimationListener(final ContentFrame owner, final Animation first, final View view, final Animation second) {
        super();
        this.owner = owner;
        this.animation = first;
        this.view = view;
        this.forwardAnimation = second;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        this.animation.reset();
        this.view.startAnimation(this.forwardAnimation);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    private final Animation animation;
    private final Animation forwardAnimation;
    private final View view;

}
