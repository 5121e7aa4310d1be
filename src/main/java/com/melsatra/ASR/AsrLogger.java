/*
 * Forwards a log file path straight to Engine.setLogfile without any checks.
 */
package com.melsatra.ASR;

public final class AsrLogger {
	public static void setLogfile(String logFile) {
		Engine.setLogfile(logFile);
	}
}
