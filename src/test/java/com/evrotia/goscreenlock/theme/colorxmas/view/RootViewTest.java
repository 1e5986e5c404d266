/*
 * Robolectric tests that start RootView with a settings bundle, as the lock-screen host does, and
 * inspect its view tree. They cover layout under the status bar or over the whole screen, the
 * clock digits and date, minute-tick redraws, the alarm row, falling snow and its release,
 * theme-preview taps and the unlock fling. Time checks pick the local hour by setting the default
 * time zone, and they compare against the current time formatted the same way, allowing for a
 * minute rollover.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.colorxmas.R;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeConfig;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeManager;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeResources;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** Drives RootView as the lock-screen host does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootViewTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is saved here and put back after each test, because setHour changes it for
     * the whole JVM.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Starts the view with the host's settings and returns its content frame. */
    private ContentFrame start(RootView root, int time24, boolean fullScreen) {
        // isfullscreen decides whether the content frame starts below the status bar; istime24 1
        // gives the kkmm clock and 0 the hmm clock, as the clock tests check.
        Bundle bundle = new Bundle();
        bundle.putBoolean("translucentSysBar", true);
        bundle.putString("dateformat", "default");
        bundle.putInt("istime24", time24);
        bundle.putBoolean("isfullscreen", fullScreen);
        root.onStart(bundle);
        // The content frame is RootView's only child, as the first test asserts.
        return (ContentFrame) root.getChildAt(0);
    }

    /** Sets the default time zone so that the local hour now is the given one. */
    private static void setHour(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offsets are whole positive hours. With UTC hour 20 and hour 9, (9 - 20 + 24) % 24 = 13
        // gives GMT+13:00, and 20 + 13 = 33 is 9 o'clock. The + 24 keeps the remainder
        // nonnegative, because Java's % keeps the sign.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (hour - utcHour + 24) % 24)));
    }

    private static String now(String pattern) {
        // Locale.US fixes the digits and weekday names, whatever the machine's locale.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /** The digits that the clock shows, read from the names of its visible images. */
    private String shownTime(ContentFrame content) {
        // Child 0 of the clock frame is the digit strip, and child 1 is the DateView.
        IconStripView strip = (IconStripView) content.clockFrame.getChildAt(0);
        StringBuilder shown = new StringBuilder();
        for (ImageView icon : new ImageView[] {strip.icon1, strip.icon2, strip.icon3, strip.icon4}) {
            if (icon.getVisibility() == View.VISIBLE) {
                int id = shadowOf(icon.getDrawable()).getCreatedFromResId();
                // Each digit is what remains of the drawable's resource entry name once "t0000_"
                // is removed. GONE icons are skipped, so 9:05 in 12-hour mode reads "905".
                shown.append(app.getResources().getResourceEntryName(id).replace("t0000_", ""));
            }
        }
        return shown.toString();
    }

    private void assertClockShows(ContentFrame content, String timePattern, String before) {
        String shown = shownTime(content);
        // The minute may change between taking before and reading the clock, so either the earlier
        // time or the current time passes; the shown text becomes the failure message.
        assertTrue(shown, shown.equals(before) || shown.equals(now(timePattern)));
        DateView date = (DateView) content.clockFrame.getChildAt(1);
        // The date row must read as "yyyy-MM-dd EEEE" in US English: the numeric date, then the
        // full weekday name.
        assertEquals(now("yyyy-MM-dd EEEE"), date.dateText.getText().toString());
    }

    private List<Intent> broadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void startStacksSnowClockAndInfoInAFrameBelowTheStatusBar() {
        RootView root = new RootView(app, Collections.singletonMap("ishidemxnarbar", true));
        ContentFrame content = start(root, 1, false);

        assertEquals(1, root.getChildCount());
        assertEquals(R.drawable.bg, shadowOf(root.getBackground()).getCreatedFromResId());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        // A nonzero status bar is needed for the height and margin checks to tell this layout
        // apart from full screen.
        assertTrue(ThemeConfig.statusBarHeight > 0);
        assertEquals(ThemeConfig.screenWidth, params.width);
        // For example, with a 1280 px screen and a 50 px status bar, the content is 1230 px tall
        // with a 50 px top margin and fills the rest of the screen exactly.
        assertEquals(ThemeConfig.screenHeight - ThemeConfig.statusBarHeight, params.height);
        assertEquals(ThemeConfig.statusBarHeight, params.topMargin);
        // In a FrameLayout the order matters: snow is drawn first, the clock over it, and the info
        // view last and on top, where it gets touches first.
        assertTrue(content.getChildAt(0) instanceof SnowLayer);
        assertTrue(content.getChildAt(1) instanceof ClockFrame);
        assertTrue(content.getChildAt(2) instanceof LockScreenView);

        RootView lockBackground = new RootView(app);
        Bundle bundle = new Bundle();
        bundle.putString("dateformat", "default");
        // With lockbg set to 1, RootView sets no background of its own.
        bundle.putInt("lockbg", 1);
        lockBackground.onStart(bundle);
        assertNull(lockBackground.getBackground());
    }

    @Test
    public void fullScreenContentTakesTheWholeScreen() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) start(new RootView(app), 1, true).getLayoutParams();
        assertEquals(ThemeConfig.screenHeight, params.height);
        assertEquals(0, params.topMargin);
    }

    @Test
    public void clockShowsHourMinuteAndDate() {
        // Hour 21 checks a two-digit hour in 24-hour mode.
        setHour(21);
        String before = now("kkmm");
        assertClockShows(start(new RootView(app), 1, false), "kkmm", before);
    }

    @Test
    public void leadingZeroOfTheHourIsHiddenOnlyInTwelveHourMode() {
        // At 9 o'clock, 24-hour mode shows all four digits as "09mm", while 12-hour mode shows
        // "9mm" and hides the first image.
        setHour(9);
        String before = now("kkmm");
        assertClockShows(start(new RootView(app), 1, false), "kkmm", before);
        before = now("hmm");
        ContentFrame content = start(new RootView(app), 0, false);
        assertClockShows(content, "hmm", before);
        assertEquals(View.GONE, ((IconStripView) content.clockFrame.getChildAt(0)).icon1.getVisibility());
    }

    @Test
    public void minuteTickRedrawsTheClockUntilDestroyed() {
        RootView root = new RootView(app);
        ContentFrame content = start(root, 1, false);
        IconStripView strip = (IconStripView) content.clockFrame.getChildAt(0);
        DateView date = (DateView) content.clockFrame.getChildAt(1);
        // Blanking one digit and the date first makes any redraw visible.
        strip.icon4.setImageDrawable(null);
        date.dateText.setText("");

        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling runs the task that the tick posted to the content's handler.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(strip.icon4.getDrawable());
        assertEquals(now("yyyy-MM-dd EEEE"), date.dateText.getText().toString());

        root.onDestroy();
        // After onDestroy a tick must not redraw anything, so the blanked date stays empty.
        date.dateText.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", date.dateText.getText().toString());
    }

    @Test
    public void resumeShowsTheNextAlarmOrHidesTheRow() {
        RootView root = new RootView(app);
        DateView date = (DateView) start(root, 1, false).clockFrame.getChildAt(1);
        root.onResume();
        // With no next_alarm_formatted setting, the alarm row is hidden.
        assertEquals(View.GONE, date.alarmContainer.getVisibility());

        Settings.System.putString(app.getContentResolver(), "next_alarm_formatted", "Mon 7:00");
        root.onResume();
        assertEquals(View.VISIBLE, date.alarmContainer.getVisibility());
        assertEquals("Mon 7:00", date.alarmText.getText().toString());

        // A value of only whitespace counts as no alarm and hides the row again.
        Settings.System.putString(app.getContentResolver(), "next_alarm_formatted", " ");
        root.onResume();
        assertEquals(View.GONE, date.alarmContainer.getVisibility());
    }

    private static Bitmap frame(View view) {
        // The view needs a nonzero size because createBitmap rejects 0, which is why the snow test
        // lays the tree out first.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void snowFallsWhileResumedStopsOnPauseAndIsReleasedOnStop() {
        RootView root = new RootView(app);
        SnowLayer snow = start(root, 1, false).snowLayer;
        // Nothing attaches root to a window here, so it is measured and laid out by hand at full
        // screen size to give the snow layer a size.
        root.measure(View.MeasureSpec.makeMeasureSpec(ThemeConfig.screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(ThemeConfig.screenHeight, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, ThemeConfig.screenWidth, ThemeConfig.screenHeight);
        root.onResume();

        Bitmap first = frame(snow);
        // Forty flakes exist once the view is resumed, and two drawn frames in a row must differ.
        assertEquals(40, snow.flakes.size());
        assertFalse(first.sameAs(frame(snow)));

        root.onPause();
        Bitmap blank = Bitmap.createBitmap(snow.getWidth(), snow.getHeight(), Bitmap.Config.ARGB_8888);
        // After pause a frame is fully transparent, the same as a fresh bitmap.
        assertTrue(frame(snow).sameAs(blank));

        // ThemeManager returns its cached snow bitmap, which onStop must recycle along with the
        // rest of the cache.
        Bitmap cached = ThemeManager.getInstance().getBitmap(app.getResources(),
                ThemeResources.getDrawableId(app, "_0000_snow_1"));
        root.onStop();
        assertTrue(cached.isRecycled());
    }

    private static Bundle monitor(int param) {
        Bundle bundle = new Bundle();
        // A themepreview monitor bundle: param 0 adds nothing, and param 1 adds the juhua image as
        // the content's last child.
        bundle.putString("type", "themepreview");
        bundle.putInt("param", param);
        return bundle;
    }

    @Test
    public void themePreviewShakesOnTheFirstTapAndSendsTheActionAfter() {
        RootView root = new RootView(app);
        ContentFrame content = start(root, 1, false);
        int children = content.getChildCount();
        root.onMonitor(monitor(0));
        assertEquals(children, content.getChildCount());

        root.onMonitor(monitor(1));
        ImageView juhua = (ImageView) content.getChildAt(children);
        assertEquals(R.drawable.juhua, shadowOf(juhua.getDrawable()).getCreatedFromResId());
        // The first click only starts an animation; the second click sends
        // "<package>.action.themepreview".
        juhua.performClick();
        assertNotNull(juhua.getAnimation());
        assertTrue(broadcasts().isEmpty());
        juhua.performClick();
        assertEquals(app.getPackageName() + ".action.themepreview", broadcasts().get(0).getAction());
    }

    private static void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up events come 10 ms apart at a fixed x of 100. A 200 px move in 20 ms
        // counts as a fling, while an equal fromY and toY gives no movement at all.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void onlyAnUpwardFlingOnTheInfoViewUnlocks() {
        LockScreenView info = start(new RootView(app), 1, false).infoFrame;
        swipe(info, 300, 300);
        // A tap with no movement and a downward swipe must send nothing.
        swipe(info, 100, 300);
        assertTrue(broadcasts().isEmpty());
        // Only the upward swipe from 300 to 100 sends the unlock action.
        swipe(info, 300, 100);
        assertEquals(app.getPackageName() + ".action.unlock", broadcasts().get(0).getAction());
    }
}
