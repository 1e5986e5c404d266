/*
 * Caches decoded drawables by resource id in one shared instance, and every access is synchronized
 * on that instance. A bitmap is decoded only on the first request for its id. release recycles
 * every cached bitmap and empties the map, so a bitmap handed out earlier can no longer be drawn,
 * and the next request decodes it again.
 */
package com.evrotia.goscreenlock.theme.colorxmas.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Decodes each drawable once and keeps the bitmap until release.
 */
public final class ThemeManager {

	private static ThemeManager instance;

	private final Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();

	public static synchronized ThemeManager getInstance() {
		if (null == instance) {
			instance = new ThemeManager();
		}
		return instance;
	}

	public synchronized Bitmap getBitmap(Resources resources, int id) {
		Bitmap bitmap = bitmaps.get(id);
		if (null == bitmap) {
			// The resources argument matters only here: later requests for the same id get the
			// cached bitmap, whatever resources they pass.
			bitmap = BitmapFactory.decodeResource(resources, id);
			bitmaps.put(id, bitmap);
		}
		return bitmap;
	}

	public synchronized void release() {
		for (Bitmap bitmap : bitmaps.values()) {
			bitmap.recycle();
		}
		bitmaps.clear();
	}
}
