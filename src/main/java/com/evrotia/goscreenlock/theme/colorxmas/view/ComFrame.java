package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.Consumer;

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

	protected abstract void initViews();

	private void forEachListener(Consumer<ThemeListener> call) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof ThemeListener) {
				call.accept((ThemeListener) child);
			}
		}
	}

	@Override
	public void onPause() {
		forEachListener(ThemeListener::onPause);
	}

	@Override
	public void onResume() {
		forEachListener(ThemeListener::onResume);
	}

	@Override
	public void updateDateTime() {
		forEachListener(ThemeListener::updateDateTime);
	}

	@Override
	public void onShow() {
		forEachListener(ThemeListener::onShow);
	}

	@Override
	public void onStop() {
		forEachListener(ThemeListener::onStop);
	}

	@Override
	public void onStart(final Bundle bundle) {
		forEachListener(listener -> listener.onStart(bundle));
	}

	@Override
	public void onMonitor(final Bundle bundle) {
		forEachListener(listener -> listener.onMonitor(bundle));
	}

	@Override
	public void onColorChange() {
		forEachListener(ThemeListener::onColorChange);
	}

	@Override
	public void updateWeatherInfos(final Bundle bundle) {
		forEachListener(listener -> listener.updateWeatherInfos(bundle));
	}

	@Override
	public void onDestroy() {
		forEachListener(ThemeListener::onDestroy);
	}
}
