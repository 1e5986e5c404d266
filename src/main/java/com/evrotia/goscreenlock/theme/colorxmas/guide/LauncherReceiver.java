/*
 * Shows a one-time notification suggesting a launcher install, then schedules a follow-up
 * broadcast for ten days later. It acts only on its own first ad action and only if external
 * storage is mounted, the launcher is not installed, ads are not disabled and the GOLockerTheme
 * marker file NotificationInfo.txt is absent. Tapping the notification opens the market details
 * page for the launcher package. After recording the notification info and setting the alarm, it
 * kills its own process.
 */
package com.evrotia.goscreenlock.theme.colorxmas.guide;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.evrotia.goscreenlock.theme.colorxmas.AdUtils;
import com.evrotia.goscreenlock.theme.colorxmas.R;

import java.io.File;

public class LauncherReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String packageName = context.getApplicationInfo().packageName;
		String action = intent.getAction();

		// Only the "<package>.action.launcher_ad_first" action is handled; any other action,
		// including the launcher_ad_second one scheduled below, falls through with no effect.
		if (action.equals(packageName + ".action.launcher_ad_first")) {
			String path = null;
			// path stays null unless external storage is mounted, and a null path ends handling,
			// so nothing is shown without storage.
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				path = Environment.getExternalStorageDirectory().getPath();
				path += "/GOLockerTheme/";
			}
			Log.d("LauncherAd", "path : " + path);
			if (null == path) {
				return;
			}
			if (AdUtils.isLauncherInstalled(context)) {
				return;
			}
			if (AdUtils.isAdDisabled(context)) {
				return;
			}

			// The marker file's existence gates the whole block, so the notification, the info
			// save and the alarm run only while it is absent.
			File notificationInfo = new File(path + "NotificationInfo.txt");
			if (notificationInfo.exists() == false) {
				String tickerText = context.getResources().getString(
						R.string.app_name);
				try {
					Log.d("LauncherAd", "sendNotification start");

					// Posting is wrapped so that a failure is only printed and the steps after it
					// still run.
					Notification notification = new Notification(
							R.drawable.icon, tickerText,
							System.currentTimeMillis());
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.extras.putCharSequence(Notification.EXTRA_TITLE, tickerText);
					notification.extras.putCharSequence(Notification.EXTRA_TEXT,
							context.getString(R.string.launcher_ad_text));
					notification.contentIntent = PendingIntent.getActivity(context, 0,
							new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
									+ context.getString(R.string.launcher_package))), 0);
					((NotificationManager) context
							.getSystemService(Context.NOTIFICATION_SERVICE))
							.notify(1, notification);

					Log.d("LauncherAd", "sendNotification end");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Runs whether or not the notification was posted, since exceptions above are
				// caught.
				AdUtils.saveNotificationInfo(path, context);

				try {
					AlarmManager alarmManager = (AlarmManager) context
							.getSystemService(Context.ALARM_SERVICE);
					// 10 * INTERVAL_DAY is ten days in milliseconds (864,000,000) past the current
					// wall-clock time; RTC_WAKEUP below wakes the device when it fires.
					long triggerAtMillis = System.currentTimeMillis()
							+ 10 * AlarmManager.INTERVAL_DAY;
					Log.d("LauncherAd",
							"action : " + context.getApplicationInfo().packageName + ".action.launcher_ad_second");
					Intent alarmIntent = new Intent(context
							.getApplicationInfo().packageName
							+ ".action.launcher_ad_second");
					PendingIntent pendingIntent = PendingIntent
							.getBroadcast(context.getApplicationContext(), 1,
									alarmIntent, 0);
					alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis,
							pendingIntent);

				} catch (Exception e) {
					e.printStackTrace();
				}
				Log.d("LauncherAd", "scheduleNext end");
				// Ends the app's own process after the alarm is set, so this must stay the last
				// step of the block.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}
}
