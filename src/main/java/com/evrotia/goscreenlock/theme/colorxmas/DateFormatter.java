/*
 * Formats a date with a given pattern in the locale of the context's current configuration.
 */
package com.evrotia.goscreenlock.theme.colorxmas;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormatter {

	/**
	 * The date in a SimpleDateFormat pattern ("k" hours 1-24, "h" 1-12, "mm" minutes), in the
	 * context's locale.
	 */
	public static String format(String pattern, Date date, Context context) {
		// A new SimpleDateFormat is built on every call: "kkmm" turns 21:05 into "2105", "hmm"
		// turns 9:05 into "905", and "k" turns 00:30 into "2430".
		return new SimpleDateFormat(pattern, context.getResources().getConfiguration().locale).format(date);
	}
}
