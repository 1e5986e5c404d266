/*
 * Stacks the falling-snow layer, the clock and the lock-screen view in one frame, and on preview
 * adds a tappable image. The children are created in initViews and added in the constructor in
 * that order, so the snow is drawn beneath the clock and lock view. It extends TimedFrame, whose
 * monitor handling calls onPreviewTriggered.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evrotia.goscreenlock.theme.colorxmas.R;

public final class ContentFrame extends TimedFrame {

	public ContentFrame(Context context) {
		super(context);
		
		// The order of addView sets the drawing order, so snow must be added first to stay behind.
		addView(this.snowLayer);
		
		addView(this.clockFrame);
		addView(this.infoFrame);
	}

	@Override
	protected final void initViews() {
        this.snowLayer = new SnowLayer(this.getContext());
        // The snow layer fills the width and is bottom-aligned, leaving the top scaleWidth(244)
        // free, for example 1920 - 366 = 1554 px tall on a 1080x1920 screen.
        this.snowLayer.setLayoutParams(new FrameLayout.LayoutParams(ScreenConfig.screenWidth, ScreenConfig.screenHeight - ScreenConfig.scaleWidth(244), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        this.clockFrame = new ClockFrame(this.getContext());
        this.clockParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ScreenConfig.screenHeight, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // scaleHeight(200) is 300 px on a 1920-high screen.
        this.clockParams.topMargin = ScreenConfig.scaleHeight(200);
        clockFrame.setLayoutParams(this.clockParams);
        this.infoFrame = new LockScreenView(this.getContext());
    }

    @Override
    public final void onPreviewTriggered() {
        // Each call creates and adds a new image, whose click listener reads and sets this frame's
        // previewed flag.
        this.juhuaImage = new ImageView(this.getContext());
        this.juhuaImage.setImageResource(R.drawable.juhua);
        this.juhuaParams = new FrameLayout.LayoutParams(ScreenConfig.scaleWidth(100) , ScreenConfig.scaleWidth(102), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        this.juhuaParams.topMargin = ScreenConfig.scaleHeight(500);
        this.juhuaImage.setLayoutParams(this.juhuaParams);
        this.addView(this.juhuaImage);
        this.juhuaImage.setOnClickListener(new ThemePreviewClickListener(this));
    }

    SnowLayer snowLayer;
    ClockFrame clockFrame;
    LockScreenView infoFrame;

    FrameLayout.LayoutParams clockParams;
    FrameLayout.LayoutParams juhuaParams;

    boolean previewed = false;
    
    ImageView juhuaImage;

}
