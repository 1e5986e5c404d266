/*
 * A touch listener that feeds every event to a GestureDetector, using itself as the callback and
 * with long press turned off. onTouch remembers the last touched view. For an up or cancel event
 * it also calls onTouchRelease before passing the event on. Subclasses can override the callbacks:
 * the defaults here claim down, tap-up and scroll but decline fling and double tap.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener extends GestureDetector.SimpleOnGestureListener implements
		View.OnTouchListener {

	private GestureDetector gestureDetector;
	private View touchedView;

	private Context context;

	public GestureTouchListener(Context context) {
		super();
		this.context = context;
		this.gestureDetector = new GestureDetector(this.context, this);
		this.gestureDetector.setIsLongpressEnabled(false);
	}

	/**
	 * Called when a touch ends with ACTION_UP or ACTION_CANCEL.
	 */
	public boolean onTouchRelease(MotionEvent motionevent) {
		return true;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent) {
		if (view != null && view != this.touchedView) {
			this.touchedView = view;
		}

		if (motionevent.getAction() == MotionEvent.ACTION_CANCEL
				|| motionevent.getAction() == MotionEvent.ACTION_UP) {
			// The return value of onTouchRelease is ignored; only the detector's result is
			// returned.
			this.onTouchRelease(motionevent);
		}

		return this.gestureDetector.onTouchEvent(motionevent);
	}

	public final Context getContext() {
		return this.context;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent event) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			final float distanceX, final float distanceY) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent event) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// Returning true from onDown makes the detector report ACTION_DOWN as handled, so the view
		// keeps receiving the rest of the gesture.
		return true;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
        return false;
	}

	@Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
	
	@Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
