// Stand-in for the one-pass SDK's log manager (vendor code, not to be had): the log switch and the last
// log-upload result.
package com.dalleria.common.logger;

public class OPLoggerManager {
	private static final boolean writableLog = false;

	private boolean logSendResult;

	public static boolean GetIsWritableLog() {
		return writableLog;
	}

	public void setLogSendResult(boolean result) {
		logSendResult = result;
	}
}
