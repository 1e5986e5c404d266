/*
 * Static holder for the screen size and the lock-screen settings read from the host bundle, with
 * defaults for a 720x1280 reference layout. Views convert reference pixel values to real ones
 * through scaleWidth and scaleHeight.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.os.Build;
import android.os.Bundle;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeConfig;

public final class ScreenConfig {

	public static int unusedCounter = 0;
	
	public static int screenWidth = 720;
	public static int screenHeight = 1280;
	
	public static float scaleX = 1;
	public static float scaleY = 1;
	
	public static boolean displayDate = true;
	public static String dateFormat = "yyyy-MM-dd EEEE";
	public static String dateFormatKey = null;
	public static boolean lockSound = false;
	public static boolean unlockSound = true;
	public static boolean quakeEnabled = true;
	public static int use24HourTime = 1;
	public static int callState = 0;
	public static int smsState = 0;
	
	public static boolean fullScreen = false;
	
	public static int batteryState = 0;
	public static int batteryLevel = 50;
	
	public static boolean unusedFlag = false;
	
	/**
	 * Integer math multiplies first and then divides, truncating: scaleWidth(99) on a 1080-wide
	 * screen gives 148, not 148.5.
	 */
	public static int scaleWidth(int value) {
		return value * ScreenConfig.screenWidth / 720;
	}

	/**
	 * Scales against screenHeight, which excludes the status bar unless the view is full screen.
	 */
	public static int scaleHeight(int value) {
		return value * ScreenConfig.screenHeight / 1280;
	}
	
	/**
	 * Bundle getters return false, 0 or null for missing keys, so those values replace the
	 * defaults rather than keeping them. ThemeConfig's sizes must already be set.
	 */
	public static void loadFromBundle(Bundle bundle) {
		
		displayDate = bundle.getBoolean("isdisplaydate");
		dateFormat = bundle.getString("dateformat");
		// The host's "default" is mapped back to the reference date pattern.
		if ("default".equals(dateFormat)){
			dateFormat = "yyyy-MM-dd EEEE";
		}
		// 锁屏音效
		lockSound = bundle.getBoolean("islocksound");
		unlockSound = bundle.getBoolean("isunlocksound");
		quakeEnabled = bundle.getBoolean("isquake");

		// 12/24小时制
		use24HourTime = bundle.getInt("istime24");
		// 电话/短信图标
		callState = bundle.getInt("call");
		smsState = bundle.getInt("sms");
		
		fullScreen = bundle.getBoolean("isfullscreen");
		
		batteryState = bundle.getInt("batterystate");
		batteryLevel = bundle.getInt("batterylevel");
		ScreenConfig.screenWidth = ThemeConfig.screenWidth;
		if (fullScreen) {
            ScreenConfig.screenHeight = ThemeConfig.screenHeight;

		} else {
		    // For example, a 1920 px screen with a 72 px status bar gives 1848.
		    ScreenConfig.screenHeight = ThemeConfig.screenHeight - ThemeConfig.statusBarHeight;
		}
		
		if (Build.DEVICE.endsWith("mx2") || Build.DEVICE.endsWith("mx3") || Build.DEVICE.endsWith("mx4")) {
		    // no special handling for these devices
		}
	}
}
