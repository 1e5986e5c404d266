/*
 * Base class for frames whose subclasses add their children in initViews, which runs from either
 * constructor. Every lifecycle, clock, monitor, color and weather event is passed, in child order,
 * to each direct child that implements ThemeListener. Nested ComFrames relay the event further
 * down, so one call on the top frame reaches the whole tree.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the theme's frames: builds its children in initViews during construction, and hands
 * every ThemeListener call on to each child that is a ThemeListener.
 */
public abstract class ComFrame extends FrameLayout implements ThemeListener {

	public ComFrame(Context context) {
		super(context);
		initViews();
	}

	public ComFrame(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Runs before the subclass constructor body and its field initializers, so fields set here
	 * must have no initializer or they are reset afterwards.
	 */
	protected abstract void initViews();

	/**
	 * The children that are ThemeListeners, taken before a call is handed on.
	 */
	private List<ThemeListener> childListeners() {
		// Collecting the children first means a child added or removed while the listeners run
		// does not change who receives the current call; children that are not ThemeListeners are
		// skipped.
		List<ThemeListener> listeners = new ArrayList<ThemeListener>();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ThemeListener) {
				listeners.add((ThemeListener) child);
			}
		}
		return listeners;
	}

	@Override
	public void onPause() {
		for (ThemeListener listener : childListeners()) {
			listener.onPause();
		}
	}

	@Override
	public void onResume() {
		for (ThemeListener listener : childListeners()) {
			listener.onResume();
		}
	}

	@Override
	public void updateDateTime() {
		for (ThemeListener listener : childListeners()) {
			listener.updateDateTime();
		}
	}

	@Override
	public void onShow() {
		for (ThemeListener listener : childListeners()) {
			listener.onShow();
		}
	}

	@Override
	public void onStop() {
		for (ThemeListener listener : childListeners()) {
			listener.onStop();
		}
	}

	@Override
	public void onStart(final Bundle bundle) {
		for (ThemeListener listener : childListeners()) {
			listener.onStart(bundle);
		}
	}

	@Override
	public void onMonitor(final Bundle bundle) {
		for (ThemeListener listener : childListeners()) {
			listener.onMonitor(bundle);
		}
	}

	@Override
	public void onColorChange() {
		for (ThemeListener listener : childListeners()) {
			listener.onColorChange();
		}
	}

	@Override
	public void updateWeatherInfos(final Bundle bundle) {
		for (ThemeListener listener : childListeners()) {
			listener.updateWeatherInfos(bundle);
		}
	}

	@Override
	public void onDestroy() {
		for (ThemeListener listener : childListeners()) {
			listener.onDestroy();
		}
	}
}
