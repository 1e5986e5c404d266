/*
 * A broadcast receiver that, for any intent delivered to it, posts a DateTickTask built from
 * itself onto the content frame's handler.
 */
package com.evrotia.goscreenlock.theme.colorxmas.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the minute tick and has the content's clock redrawn on the content's handler.
 */
final class TimeTickReceiver extends BroadcastReceiver {

	final TimedFrame content;

	TimeTickReceiver(final TimedFrame content) {
		super();
		this.content = content;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is not checked; the work runs later on the handler's thread, not inside
		// onReceive.
		content.handler.post(new DateTickTask(this));
	}
}
