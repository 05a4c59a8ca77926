package com.talnora.core.tools;

import android.content.Context;

/**
 * Stand-in for the SDK core's resource lookup: ids and strings of the app's resources by name.
 */
public class EfunResourceUtil {

	public static int findLayoutIdByName(Context context, String name) {
		return findIdByName(context, name, "layout");
	}

	public static int findViewIdByName(Context context, String name) {
		return findIdByName(context, name, "id");
	}

	public static int findStringIdByName(Context context, String name) {
		return findIdByName(context, name, "string");
	}

	/** "" when the app has no such string. */
	public static String findStringByName(Context context, String name) {
		int id = findStringIdByName(context, name);
		return id == 0 ? "" : context.getString(id);
	}

	private static int findIdByName(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
