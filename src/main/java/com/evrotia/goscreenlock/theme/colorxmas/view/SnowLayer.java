/*
 * Frame that holds the snowflake list and the Random shared with its SnowView, which calls
 * drawFlakes on every frame. The lifecycle calls toggle animating, which SnowView checks before
 * drawing and before scheduling the next frame.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public final class SnowLayer extends ComFrame {

	public SnowLayer(Context context) {
		super(context);
	}
	
	@Override
	protected final void initViews() {
        if (null == this.random) {
        	this.random = new Random();
        }
        
        this.snowView = new SnowView(this, this.getContext());
        this.snowView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        
        this.addView(this.snowView);
    }

	/**
	 * Moves and then draws each flake in list order, drawing nothing until both the flakes and the
	 * random exist.
	 */
	final void drawFlakes(Canvas canvas) {
        Iterator<Snowflake> i;
        if (null != this.flakes && null != this.random) {
        	i = this.flakes.iterator();
             
            while (i.hasNext()) {
                Snowflake sf = i.next();
                sf.update(this.random, canvas);
                sf.draw(canvas);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.animating = true;
        // The redraw restarts the loop, since SnowView stops invalidating itself once animating
        // was false.
        snowView.invalidate();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.animating = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        this.animating = false;
    }

	List<Snowflake> flakes = new ArrayList<Snowflake>();
	private View snowView;
	Random random;
	
    /**
     * Set by SnowView after it creates the flakes, so they are built only once.
     */
    boolean flakesLoaded = false;
    public boolean animating = true;

}
