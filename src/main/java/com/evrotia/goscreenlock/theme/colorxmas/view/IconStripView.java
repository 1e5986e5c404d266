/*
 * A horizontal row of four image views, created empty and exposed as package fields so the clock
 * can set and hide them.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The clock's row of digit images: hour tens, hour units, minute tens, minute units.
 */
final class IconStripView extends ComLinear {

	IconStripView(final ClockFrame owner, final Context context) {
		super(context);
	}

	@Override
	protected final void initLayout() {
		setOrientation(HORIZONTAL);
		this.icon1 = addIcon();
		this.icon2 = addIcon();
		this.icon3 = addIcon();
		this.icon4 = addIcon();
	}

	private ImageView addIcon() {
		ImageView icon = new ImageView(getContext());
		addView(icon);
		return icon;
	}

	/**
	 * These fields have no initializers because initLayout sets them inside the super constructor;
	 * an initializer would reset them to null.
	 */
	ImageView icon1;
	ImageView icon2;
	ImageView icon3;
	ImageView icon4;
}
