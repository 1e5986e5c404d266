/*
 * Base frame that measures the status and navigation bar heights and listens for the system's
 * once-a-minute time-tick broadcast while it exists. onMonitor turns a "themepreview" bundle with
 * a non-zero param into the subclass's onPreviewTriggered. onDestroy unregisters the receiver that
 * the constructor registered.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeConfig;

public abstract class TimedFrame extends ComFrame {
    public int navBarHeight;
    public int statusBarHeight;

    public TimedFrame(Context context) {
    	super(context);
    	
    	// Heights are kept only above JELLY_BEAN_MR2 (API 18); on older releases both are zero,
    	// and the navigation bar is also zero in full screen.
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
    		statusBarHeight = ThemeConfig.getStatusBarHeight();
    	} else {
    		statusBarHeight = 0;
    	}
    	
    	if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
    	    
    	    if (!ScreenConfig.fullScreen) {
	    		navBarHeight = ThemeConfig.getNavigationBarHeight(this.getContext());
    	    } else {
    	    	navBarHeight = 0;
    	    }
    		
    	} else {
    		navBarHeight = 0;
    	}
		
        this.timeTickReceiver = new TimeTickReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.TIME_TICK");
        // TIME_TICK arrives each minute; the registration made here is released in onDestroy.
        getContext().registerReceiver(timeTickReceiver, filter);
    }

    @Override
    public void onMonitor(Bundle bundle) {
        if (null != bundle) {
            String type = bundle.getString("type");
            if (type.equals("themepreview")) {
                if (bundle.getInt("param") != 0) {
                    this.onPreviewTriggered();
                }
            }
        }
        
        super.onMonitor(bundle);
    }

    @Override
    public void onDestroy() {
        if (null != timeTickReceiver) {
            // Nulling the receiver makes a second onDestroy skip this call, which would otherwise
            // throw IllegalArgumentException for a receiver that is no longer registered.
            this.getContext().unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
        super.onDestroy();
    }

    public abstract void onPreviewTriggered();

    Handler handler = new Handler();
    private BroadcastReceiver timeTickReceiver;
}
