/*
 * Static wrappers around android.util.Log that write only while the public flag LOG is true.
 * logTest instead checks the package-private enabled flag and logs under the tag "TestData". Both
 * flags start false, so nothing is written until one of them is set.
 */
package com.umeng.common.logging;

import android.util.Log;

public class UfpLogger {
	public static boolean  LOG = false;
	static boolean enabled = false;

	public static void logTest(String msg)
	{
		if (enabled) {
			Log.d("TestData", msg);
		}
	}
	
	public static void info(String name, String msg) {
		if (LOG) {
			Log.i(name, msg);
		}
	}

	public static void infoWithException(String name, String msg, Exception exception) {
		if (LOG) {
			// Example: an IOException with message "x" and msg "m" logs "java.io.IOException: x:
			// [m]"; a null exception throws here, but only while LOG is true.
			Log.i(name, exception.toString() + ":  [" + msg + "]");
		}
	}

	public static void error(String name, String msg) {
		if (LOG) {
			Log.e(name, msg);
		}
	}

	public static void errorWithException(String name, String msg, Exception exception) {
		if (LOG) {
			Log.e(name, exception.toString() + ":  [" + msg + "]");
			// Each stack frame goes out as its own log line, tab-indented after "at";
			// warnWithException does the same at warning level.
			StackTraceElement[] steArray = exception.getStackTrace();
			int len = steArray.length;
			for ( int i = 0; i < len; i++ )
				Log.e(name, "        at\t "+ steArray[i].toString() );
		}
	}

	public static void debug(String name, String msg) {
		if (LOG) {
			Log.d(name, msg);
		}
	}

	public static void debugWithException(String name, String msg, Exception exception) {
		if (LOG) {
			Log.d(name, exception.toString() + ":  [" + msg + "]");
		}
	}

	public static void verbose(String name, String msg) {
		if (LOG) {
			Log.v(name, msg);
		}
	}

	public static void verboseWithException(String name, String msg, Exception exception) {
		if (LOG) {
			Log.v(name, exception.toString() + ":  [" + msg + "]");
		}
	}

	public static void warn(String name, String msg) {
		if (LOG) {
			Log.w(name, msg);
		}
	}

	public static void warnWithException(String name, String msg, Exception exception) {
		if (LOG) {
			Log.w(name, exception.toString() + ":  [" + msg + "]");
			StackTraceElement[] steArray = exception.getStackTrace();
			int len = steArray.length;
			for ( int i = 0; i < len; i++ )
				Log.w(name, "        at\t "+ steArray[i].toString() );
		}
	}
}
