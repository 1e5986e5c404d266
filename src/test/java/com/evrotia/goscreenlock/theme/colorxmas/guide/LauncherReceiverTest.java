/*
 * Robolectric tests of how the app answers the broadcast "<package>.action.launcher_ad_first".
 * With storage mounted and the launcher package absent, it posts one notification, leaves a
 * NotificationInfo.txt marker on external storage and schedules a "launcher_ad_second" broadcast
 * ten days later. It does this only once, and does nothing when the launcher is installed or
 * storage is gone. Notifications and alarms are read through Robolectric shadows.
 */
package com.evrotia.goscreenlock.theme.colorxmas.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.evrotia.goscreenlock.theme.colorxmas.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LauncherReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Action names start with the package name, the same way ThemeResources.sendAction builds
     * them.
     */
    private final String action = app.getPackageName() + ".action.";
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ShadowNotificationManager notifications = shadowOf(manager);

    @Before
    public void mountStorage() {
        // Storage is mounted before each test so the marker can be written; the second test
        // unmounts it to check that case.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private File marker() {
        return new File(Environment.getExternalStorageDirectory(), "GOLockerTheme/NotificationInfo.txt");
    }

    private void sendFirst() {
        app.sendBroadcast(new Intent(action + "launcher_ad_first"));
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstBroadcastNotifiesOnceAndSchedulesTheSecondInTenDays() {
        long before = System.currentTimeMillis();
        sendFirst();

        assertEquals(1, notifications.size());
        // The notification is looked up by id 1, the id it must have been posted with.
        Notification notification = notifications.getNotification(1);
        assertEquals(R.drawable.icon, notification.icon);
        assertEquals(app.getString(R.string.app_name), notification.tickerText);
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.launcher_ad_text), notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=" + app.getString(R.string.launcher_package), open.getDataString());
        assertTrue(marker().exists());
        ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(action + "launcher_ad_second", shadowOf(alarm.operation).getSavedIntent().getAction());
        // The trigger time must lie between the send time plus ten days (864,000,000 ms) and the
        // check time plus ten days, so it is measured from when the broadcast was handled.
        assertTrue(alarm.triggerAtTime >= before + 10L * 24 * 3600 * 1000);
        assertTrue(alarm.triggerAtTime <= System.currentTimeMillis() + 10L * 24 * 3600 * 1000);

        // cancelAll empties the shadow's list, so a count of 0 after the repeat broadcast shows
        // nothing new was posted once the marker exists.
        manager.cancelAll();
        sendFirst();
        assertEquals(0, notifications.size());
    }

    @Test
    public void nothingHappensWithTheLauncherInstalledAnotherActionOrNoStorage() {
        PackageInfo launcher = new PackageInfo();
        launcher.packageName = app.getString(R.string.launcher_package);
        // Installing the launcher package in the shadow package manager must make the first
        // broadcast do nothing; the package is removed afterwards so each later case tests only
        // its own condition.
        shadowOf(app.getPackageManager()).installPackage(launcher);
        sendFirst();
        shadowOf(app.getPackageManager()).deletePackage(launcher.packageName);

        // The second action goes straight to onReceive, with the launcher absent and storage
        // mounted.
        new LauncherReceiver().onReceive(app, new Intent(action + "launcher_ad_second"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        sendFirst();

        // One pair of checks covers all three cases, since none of them may post a notification or
        // create the marker.
        assertEquals(0, notifications.size());
        assertFalse(marker().exists());
    }
}
