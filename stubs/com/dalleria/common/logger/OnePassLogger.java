// Stand-in for the one-pass SDK's logger (vendor code, not to be had): writes to android.util.Log while
// OPLoggerManager allows it.
package com.dalleria.common.logger;

import android.util.Log;

public final class OnePassLogger {
	private OnePassLogger() {
	}

	private static void write(int priority, String tag, String... parts) {
		if (OPLoggerManager.GetIsWritableLog()) {
			Log.println(priority, tag, String.join(" ", parts));
		}
	}

	public static void d(String tag, String... parts) {
		write(Log.DEBUG, tag, parts);
	}

	public static void i(String tag, String... parts) {
		write(Log.INFO, tag, parts);
	}

	public static void w(String tag, String... parts) {
		write(Log.WARN, tag, parts);
	}

	public static void e(String tag, String... parts) {
		write(Log.ERROR, tag, parts);
	}
}
