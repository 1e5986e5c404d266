/*
 * Shows the hour and minute as four digit images above a date line and an optional next-alarm row.
 * initViews builds the digit strip and the date view. updateDateTime maps each digit to a drawable
 * named "t0000_" plus that digit. onResume reads the system's formatted next alarm to show or hide
 * the alarm row, and the layout sizes, the 12/24-hour choice and the date pattern all come from
 * ScreenConfig.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.colorxmas.DateFormatter;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeResources;

import java.util.Date;

public final class ClockFrame extends ComFrame {
	
    public ClockFrame(Context context) {
		super(context);
        // Relies on timeView and dateView having been created by initViews before the constructor
        // body runs.
        updateDateTime();
	}

    @Override
	protected final void initViews() {
		this.timeView = new IconStripView(this, getContext());
		this.addView(this.timeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));

		this.dateView = new DateView(this, getContext());
		this.dateParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		// scaleWidth(170) places the date below the digit strip, for example 255 px on a 1080-wide
		// screen.
		this.dateParams.topMargin = ScreenConfig.scaleWidth(170);
		this.addView(this.dateView, this.dateParams);
    }

	@Override
	public final void updateDateTime() {
        String value;
        
		// A ScreenConfig.use24HourTime of 1 picks the 24-hour "k" pattern, and any other value
		// picks the 12-hour "h" one.
		int time = Integer.valueOf(DateFormatter.format(1 == ScreenConfig.use24HourTime ? "k" : "h", new Date(), this.getContext()).toString());
        // Pads the value to two digits: hour 7 gives "07" and 23 gives "23".
        value = "" + time / 10 + time % 10;
        final String hourTens = value.substring(0, 1);
        // If not in 24H format...
        if (0 == ScreenConfig.use24HourTime && "0".equals(hourTens)) {
            // In 12-hour mode a leading zero is hidden, so 7 o'clock shows one digit; in 24-hour
            // mode the zero image is drawn.
            timeView.icon1.setVisibility(View.GONE);
        } else {
        	timeView.icon1.setVisibility(View.VISIBLE);
        	timeView.icon1.setImageResource(ThemeResources.getDrawableId(getContext(), "t0000_" + hourTens));
        }

        timeView.icon2.setImageResource(ThemeResources.getDrawableId(getContext(), "t0000_" + value.substring(1, 2)));
        
        // Minutes always keep both digits, so 5 becomes the images for 0 and 5.
        time = Integer.valueOf(DateFormatter.format("mm", new Date(), this.getContext()).toString());
		value = "" + time / 10 + time % 10;
		final String minuteTens = value.substring(0, 1);
		timeView.icon3.setImageResource(ThemeResources.getDrawableId(getContext(), "t0000_" + minuteTens));
		timeView.icon4.setImageResource(ThemeResources.getDrawableId(getContext(), "t0000_" + value.substring(1, 2)));

		dateView.dateText.setText(DateFormatter.format(ScreenConfig.dateFormat, new Date(), this.getContext()).toString());
    }

	@Override 
	public final void onResume() {
	  super.onResume();
	  
	  String nextAlarmFormatted = null;
	  Context context = getContext();
	  if (context != null) {
	    // A null or blank setting is turned into the "No alarm!" sentinel, which the check below
	    // hides.
	    nextAlarmFormatted = Settings.System.getString(context.getContentResolver(), "next_alarm_formatted");
	    if (nextAlarmFormatted == null || nextAlarmFormatted.trim().length() == 0) {
	      nextAlarmFormatted = "No alarm!";
	    }
	  }
	  
	  // If the context is null, the value stays null, so the else branch shows the row with null
	  // text.
	  if ("No alarm!".equals(nextAlarmFormatted)) {
	    dateView.alarmContainer.setVisibility(View.GONE);
	  } else {
	    dateView.alarmContainer.setVisibility(View.VISIBLE);
	    dateView.alarmText.setText(nextAlarmFormatted);
	  }
	}
	
	private DateView dateView;
	private IconStripView timeView;
	FrameLayout.LayoutParams dateParams;
	
}
