/*
 * Answers whether a package named by a string resource is installed and whether ads are switched
 * off by a boolean resource, and leaves an empty marker file in a folder.
 */
package com.evrotia.goscreenlock.theme.colorxmas;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class AdUtils {

	public static boolean isLauncherInstalled(Context context) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which is
			// turned into false; flags 0 asks for no extra package details.
			context.getPackageManager().getPackageInfo(context.getString(R.string.launcher_package), 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isAdDisabled(Context context) {
		return context.getResources().getBoolean(R.bool.ad_disabled);
	}

	/**
	 * Leaves NotificationInfo.txt in the folder path, so the notification is shown only once.
	 */
	public static void saveNotificationInfo(String path, Context context) {
		File folder = new File(path);
		// The mkdirs result is not checked; if the folder could not be made, createNewFile below
		// throws the IOException that gets logged.
		folder.mkdirs();
		try {
			// createNewFile returns false without an error when the marker already exists, so
			// repeat calls change nothing.
			new File(folder, "NotificationInfo.txt").createNewFile();
		} catch (IOException e) {
			Log.e("LauncherAd", "saveNotificationInfo", e);
		}
	}
}
