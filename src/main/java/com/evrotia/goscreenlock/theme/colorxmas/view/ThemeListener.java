/*
 * Callbacks a theme view implements for its lifecycle, clock refresh, host monitor messages, color
 * changes and weather updates.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.os.Bundle;

public interface ThemeListener {

	void onPause();
	
	void onResume();
	
	void updateDateTime();
	
	void onShow();
	void onStop();
	void onStart(final Bundle bundle);
	void onMonitor(final Bundle bundle);
	void onColorChange();
	void updateWeatherInfos(final Bundle bundle);
	
	void onDestroy();
    
}
