/*
 * Top-level theme view that builds the content frame once the host supplies a settings bundle in
 * onStart. Every constructor initialises ThemeConfig, and the Map one may also preset the static
 * hideNavBar flag. onStart loads ScreenConfig from the bundle, sizes and offsets the ContentFrame,
 * picks a background and then hands off to the superclass. onStop releases ThemeManager resources
 * and drops the frame.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.evrotia.goscreenlock.theme.colorxmas.R;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeConfig;
import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeManager;

import java.util.Map;

public class RootView extends ComFrame {

    /**
     * Static, so the value is shared across instances and lasts until a constructor or onStart
     * sets it again.
     */
    private static boolean hideNavBar = false;
    private ContentFrame content;
    
    public RootView(Context context) {
        super(context);
        ThemeConfig.init(context);
    }

    public RootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeConfig.init(context);
    }

    public RootView(Context context, Map richEffectConfig) {
        super(context);
        // A missing key leaves the flag as it was; a non-Boolean value throws, and the empty catch
        // swallows that.
        try {
            if (richEffectConfig.containsKey("ishidemxnarbar")) {
                hideNavBar = (Boolean) richEffectConfig.get("ishidemxnarbar");
            }
        } catch (Exception e) {
        }
        
        ThemeConfig.init(context);
    }
    
    @Override
    protected final void initViews() {
    }

    @Override
    public void onStart(Bundle bundle) {
        if (null != bundle) {
            hideNavBar = bundle.getBoolean("translucentSysBar");
            
            // Must come before the ContentFrame is created, because its layout reads the
            // ScreenConfig sizes.
            ScreenConfig.loadFromBundle(bundle);
            content = new ContentFrame(this.getContext());
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(ScreenConfig.screenWidth, ScreenConfig.screenHeight, Gravity.LEFT | Gravity.TOP);
            
            // With translucent system bars outside full screen, the content starts below the
            // status bar.
            if (hideNavBar && !ScreenConfig.fullScreen) {
                contentParams.topMargin = ThemeConfig.statusBarHeight;
            }
            
            this.addView(content, contentParams);
            
            // A non-zero "lockbg" clears this view's background; otherwise the theme's bg drawable
            // is used.
            if (bundle.getInt("lockbg") != 0) {
                setBackgroundDrawable(null);
            } else {
                setBackgroundResource(R.drawable.bg);
            }
            
            super.onStart(bundle);
    		
            boolean useCache = bundle.getBoolean("useCache");
            // onShow is called directly only when useCache is false, which is also what a missing
            // key reads as.
            if (!useCache) {
                onShow();
            }
        }
    }
    
    @Override
    public void onStop() {
        ThemeManager.getInstance().release();
        
        super.onStop();
        content = null;
    }

    
}
