/*
 * One falling snowflake: a scaled bitmap whose position, speeds and alpha drift randomly each
 * frame. The constructor sizes the bitmap and places the flake anywhere on the canvas. update
 * moves, fades and wraps the flake, and restarts it at the top through reset when it falls past
 * the bottom. draw paints it with the alpha that update set.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.evrotia.goscreenlock.theme.colorxmas.util.ThemeManager;

import java.util.Random;

public final class Snowflake {

	private float scale = 0;
	
	private int margin = 10;

	private int alpha = 0;

	private float fadeSpeed = 0;
	private float fallAcceleration = 0;
	
	private float horizontalSpeed = 0;
	private float fallSpeed = 0;
	
	private float positionX = 0;
	private float positionY = 0;
	
	private Bitmap bitmap = null;
	private Paint paint = null;
	

	public Snowflake(Random rand, Context context, Canvas canvas, int resId) {
        super();

        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setColor(Color.WHITE);
        this.scale = rand.nextFloat() * 0.45f + 0.5f;
        // A margin of 1 replaces the field's initial 10, so flakes spawn and wrap one pixel
        // outside the edges.
        margin = 1;
        
		this.bitmap = ThemeManager.getInstance().getBitmap(context.getResources(), resId);
        // scale the flake bitmap to its display size
        Bitmap source = this.bitmap;
        // The target is a scaleWidth(99) square, which is 99 px at 720 and 148 px at 1080,
        // whatever the source size.
        float targetWidth = margin * ScreenConfig.scaleWidth(99);
        int targetHeight = margin * ScreenConfig.scaleWidth(99);
        int width = source.getWidth();
        int height = source.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(targetWidth / width, (float) targetHeight / height);
        this.bitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);

        this.reset(rand, canvas);
        // Overrides reset's top start with a random height in [-1, canvasHeight), spreading the
        // first flakes over the screen.
        this.positionY = rand.nextInt(canvas.getHeight() + margin) - margin;
        this.horizontalSpeed = (rand.nextFloat() - 0.5f) * 3.0f;
    }

	private void reset(Random rand, Canvas canvas) {
		// x falls in [-margin, width + margin), for example [-1, 1081) on a 1080-wide canvas.
		this.positionX = rand.nextInt(canvas.getWidth() + margin * 2) - margin;
		this.positionY = -margin;
		// fallSpeed lies in [0.3, 1.3), alpha in 0 to 254 and fadeSpeed in [-0.5, 0.5).
		this.fallSpeed = 0.3f + (rand.nextFloat() * 1.0f);
		this.alpha = rand.nextInt(255);
		this.fadeSpeed = rand.nextFloat() - 0.5f;
	}

	public final void draw(Canvas canvas) {
		
		if (canvas != null && this.bitmap != null && this.paint != null) {
			canvas.drawBitmap(this.bitmap, this.positionX, this.positionY, this.paint);

		}
	}

	public final void update(Random rand, Canvas canvas) {
		if ((rand != null) && (canvas != null)) {
			
    			// The raw acceleration lies in [-0.15, 0.15) before the clamps below.
    			this.fallAcceleration = (rand.nextFloat() - 0.5f) * 0.3f;
    			
    			if (this.fallSpeed > 7.0f && this.fallAcceleration > 0) {
    			    this.fallAcceleration = 0;
    			}
    
    			if (this.fallSpeed < 1.0f && this.fallAcceleration < 0) {
    			    this.fallAcceleration = 0;
    			} 
    			
    			// From here fallAcceleration is in [0, 0.15), so fallSpeed only grows during a fall
    			// and stops growing above 7.0.
    			if (this.fallAcceleration < 0) {
    			    this.fallAcceleration = 0;
    			}
    		
    			this.fallSpeed += this.fallAcceleration;
    			// Horizontal speed does a random walk of up to ±0.25 per frame and is damped by 2%
    			// per frame while its magnitude exceeds 4.
    			this.horizontalSpeed += (rand.nextFloat() - 0.5f) * 0.5f;
    
    			if (Math.abs(this.horizontalSpeed) > 4.0f) {
    			    this.horizontalSpeed *= 0.98f;
    			}
    
    			// y advances by fallSpeed plus up to 0.2 of jitter, while x moves by half the
    			// horizontal speed.
    			this.positionY = this.positionY + this.fallSpeed + (rand.nextFloat() * 0.2f);
    			this.positionX = this.positionX + (this.horizontalSpeed * 0.5f);
    
    			// Alpha drifts with fadeSpeed, which is zeroed when it pushes alpha below 40 or above
    			// 165, which softly bounds the fading.
    			this.fadeSpeed = this.fadeSpeed + rand.nextFloat() * 2.5f - 1.25f;
    
				// The cast truncates toward zero, so alpha changes only when |fadeSpeed| is at
				// least about 1.67; for example, 2.0 adds 1.
				this.alpha += (int) (this.fadeSpeed * 0.6f);
    			if (this.alpha < 40 && this.fadeSpeed < 0) {
    			    this.fadeSpeed = 0;
    			}
    			if (this.alpha > 165 && this.fadeSpeed > 0) {
    			    this.fadeSpeed = 0;
    			}
    			
    			this.paint.setAlpha(this.alpha);
    
    			// Horizontal wrap: a flake leaving on the right reappears at -margin, and one
    			// leaving on the left reappears at the right edge.
    			if (this.positionX > canvas.getWidth()) {
    			    this.positionX = -margin;
    			}
    			if (this.positionX < -margin) {
    			    this.positionX = canvas.getWidth();
    			}
    
    			// Restarts the flake once the bottom of its bitmap passes the bottom of the
    			// canvas.
    			if (this.bitmap != null && this.positionY + this.bitmap.getHeight() > canvas.getHeight()) {
    			    this.reset(rand, canvas);
    			}
		}
	}
}
