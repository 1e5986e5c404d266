/*
 * First half of the shake loop: when its animation ends, it resets that animation and starts the
 * reverse one on the same view. ReverseShakeAnimationListener does the mirror step, so each end
 * triggers the other.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.view.View;
import android.view.animation.Animation;

final class ShakeAnimationListener implements Animation.AnimationListener {
    
    final ContentFrame owner;
	
	ShakeAnimationListener(final ContentFrame owner, final Animation first, final View view, final Animation second) {
        super();
        this.owner = owner;
        this.animation = first;
        this.view = view;
        reverseAnimation = second;
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The reset lets this animation start again when the reverse one hands control back.
        this.animation.reset();
        this.view.startAnimation(reverseAnimation);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    private final Animation animation;
    private final View view;
    private final Animation reverseAnimation;

}
