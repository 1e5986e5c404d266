/*
 * Base class for linear layouts that sets vertical orientation and then calls the subclass's
 * initLayout from its constructor.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Base of the theme's linear layouts: vertical unless initLayout says otherwise, and built in
 * initLayout during construction.
 */
public abstract class ComLinear extends LinearLayout {

	public ComLinear(Context context) {
		super(context);
		// Set before initLayout, so a subclass can switch to HORIZONTAL there, as IconStripView
		// does, without being overwritten.
		setOrientation(VERTICAL);
		initLayout();
	}

	protected abstract void initLayout();
}
