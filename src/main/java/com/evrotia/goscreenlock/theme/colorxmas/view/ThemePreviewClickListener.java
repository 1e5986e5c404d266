/*
 * The first click sets the owner's previewed flag and starts an endless two-step rotation shake on
 * the clicked view. Every later click instead sends the "themepreview" action through
 * ThemeResources.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeResources;

final class ThemePreviewClickListener implements View.OnClickListener {

    final ContentFrame owner;
    
    ThemePreviewClickListener(final ContentFrame owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
    	
    	if (!owner.previewed) {
    		owner.previewed = true;
    		// Rotates from 4° to -4° about the point at 40%,40% of the view, then from -4° to 4°
    		// about 60%,60%, 100 ms each, with each listener starting the other animation.
    		Animation animation1 = new RotateAnimation(4, -4, Animation.RELATIVE_TO_SELF, 0.40f, Animation.RELATIVE_TO_SELF, 0.40f);
            animation1.setDuration(100);
            Animation animation2 = new RotateAnimation(-4, 4, Animation.RELATIVE_TO_SELF, 0.60f, Animation.RELATIVE_TO_SELF, 0.60f);
            animation2.setDuration(100);
            animation1.setAnimationListener(new ShakeAnimationListener(owner, animation1, view, animation2));
            animation2.setAnimationListener(new ReverseShakeAnimationListener(owner, animation2, view, animation1));
            view.startAnimation(animation1);
    	    
    	} else {
    	    ThemeResources.sendAction(owner.getContext(), "themepreview");
    	}
    }

}
