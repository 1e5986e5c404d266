/*
 * Builds a one-line alarm label with a fixed color, sized in pixels, and hands its text view to
 * the DateView that owns it.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * The alarm row under the date. Its text view becomes the owner's alarmText.
 */
final class AlarmItemView extends ComLinear {

	AlarmItemView(final DateView owner, final Context context) {
		super(context);
		// initLayout ran inside super(context), before owner could be reached.
		owner.alarmText = this.text;
	}

	@Override
	protected final void initLayout() {
		this.text = new TextView(getContext());
		this.text.setTextColor(0xFFB20000);
		// COMPLEX_UNIT_PX makes the value from ScreenConfig.scaleWidth(30) a pixel size, with no
		// density scaling on top.
		this.text.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.scaleWidth(30));
		addView(this.text);
	}

	/**
	 * Declared without an initializer because initLayout assigns it during the super constructor;
	 * an initializer would run afterwards and reset it to null.
	 */
	private TextView text;
}
