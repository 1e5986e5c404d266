/*
 * Looks up this package's drawables by name and sends action broadcasts named after the package.
 */
package com.evrotia.goscreenlock.theme.colorxmas.util;

import android.content.Context;
import android.content.Intent;

public final class ThemeResources {

	/**
	 * The id of this package's drawable of that name, or 0 where there is none.
	 */
	public static int getDrawableId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Hands an action word, such as "unlock", to the host app as the broadcast
	 * "<package>.action.<word>".
	 */
	public static void sendAction(Context context, String action) {
		// With package name p and "unlock", the intent action is "p.action.unlock"; the intent
		// carries no extras and names no target.
		context.sendBroadcast(new Intent(context.getPackageName() + ".action." + action));
	}
}
