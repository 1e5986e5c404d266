/*
 * Holds the screen size and status-bar height in static fields that init fills, and reads system
 * dimensions by resource name. The fields stay 0 until init runs, so init must come before any
 * read. The navigation-bar height is looked up again on every call and is not stored.
 */
package com.evrotia.goscreenlock.theme.colorxmas.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Sizes of the display and of the system bars, read once by init.
 */
public final class ThemeConfig {

	public static int screenWidth;
	public static int screenHeight;
	public static int statusBarHeight;

	public static void init(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		statusBarHeight = getSystemDimension(context, "status_bar_height");
	}

	public static int getStatusBarHeight() {
		return statusBarHeight;
	}

	public static int getNavigationBarHeight(Context context) {
		return getSystemDimension(context, "navigation_bar_height");
	}

	/**
	 * A dimension of the system's own resources in px, or 0 where the system has none.
	 */
	private static int getSystemDimension(Context context, String name) {
		Resources resources = context.getResources();
		// getIdentifier returns 0 when the android package has no dimen of that name, and that 0
		// becomes the returned height.
		int id = resources.getIdentifier(name, "dimen", "android");
		return id > 0 ? resources.getDimensionPixelSize(id) : 0;
	}
}
