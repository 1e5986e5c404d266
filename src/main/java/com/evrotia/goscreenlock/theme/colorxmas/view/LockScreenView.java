/*
 * A frame with no children whose touch listener turns an upward fling into an unlock broadcast.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.view.MotionEvent;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeResources;

/**
 * The info view over the clock. An upward fling on it asks the host to unlock.
 */
public final class LockScreenView extends ComFrame {

	public LockScreenView(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		setOnTouchListener(new UnlockGestureListener(getContext()));
	}

	static final class UnlockGestureListener extends GestureTouchListener {

		UnlockGestureListener(Context context) {
			super(context);
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Screen y grows downwards, so an upward fling has a negative vertical velocity.
			if (velocityY < 0 && Math.abs(velocityY) > Math.abs(velocityX)) {
				ThemeResources.sendAction(getContext(), "unlock");
				// Returning true marks the fling as consumed; returning false leaves it to other
				// handling.
				return true;
			}
			return false;
		}
	}
}
