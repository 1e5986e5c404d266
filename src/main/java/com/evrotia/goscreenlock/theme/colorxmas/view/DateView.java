/*
 * Vertical block under the clock: a bold red date line with a white shadow, then an alarm row,
 * both centered and sharing one set of layout params.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DateView extends ComLinear {
	
	final ClockFrame owner;
	
	public DateView(final ClockFrame owner, final Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected final void initLayout() {
    	final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    	linearParams.gravity = Gravity.CENTER_HORIZONTAL;
        
    	this.dateText = new TextView(this.getContext());
    	// An opaque red text color; the size is scaleWidth(40) px, which is 60 on a 1080-wide
    	// screen.
    	this.dateText.setTextColor(0xFFB20000);
    	this.dateText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenConfig.scaleWidth(40));
    	this.dateText.getPaint().setFakeBoldText(true);
    	this.dateText.setShadowLayer(0.5f, 0, 3, Color.WHITE);

    	// Built with this view as its owner; ClockFrame.onResume toggles its visibility and writes
    	// alarmText.
    	this.alarmContainer = new AlarmItemView(this, this.getContext());
    	
    	this.addView(this.dateText, linearParams);
    	this.addView(this.alarmContainer, linearParams);
    }

	TextView dateText;
	TextView alarmText;
	ComLinear alarmContainer;
	
}
