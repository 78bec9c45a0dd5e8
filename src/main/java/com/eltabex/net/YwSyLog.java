/*
 * Thin wrappers over android.util.Log at warn and debug level, under one shared tag.
 */
package com.eltabex.net;

import android.util.Log;

public class YwSyLog {
	public static void w(String msg) {
		Log.w(Constant.TAG, msg);
	}

	public static void d(String msg) {
		Log.d(Constant.TAG, msg);
	}
}
