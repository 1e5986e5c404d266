/*
 * Draws the snow: it creates SnowLayer's flakes on the first animated frame, when the canvas size
 * is known, then redraws itself each frame while animating.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeResources;

final class SnowView extends View {

    final SnowLayer owner;
    
	SnowView(final SnowLayer owner, final Context context) {
        super(context);
        this.owner = owner;
    }

    /**
     * Creates the flakes on the first frame, then draws and keeps redrawing while animating.
     */
	@Override
	protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (owner.animating) {
            if (false == owner.flakesLoaded) {
                int i = 0;
                
                Snowflake flake;
                
                while (i < 40) {
                    // i % 6 + 1 cycles from 1 to 6, so the 40 flakes use images 1 to 4 seven times
                    // each and images 5 and 6 six times each.
                    int index = (i % 6 + 1);
                    
                    final int drawableId = ThemeResources.getDrawableId(owner.getContext(), "_0000_snow_" + index);
                    
                    flake = new Snowflake(owner.random, owner.getContext(), canvas, drawableId);
                    
                    owner.flakes.add(flake);
                    
                    ++i;
                }

                owner.flakesLoaded = true;
            }
            owner.drawFlakes(canvas);
            // Invalidating inside onDraw schedules the next frame, which keeps the animation
            // running until animating turns false.
            invalidate();
        }
    }

}
