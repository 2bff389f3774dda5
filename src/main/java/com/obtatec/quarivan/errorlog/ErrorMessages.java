/*
 * Maps a raw error string to a user-facing message by substring. Because "SocketTimeoutException"
 * also contains "Exception", the timeout test must come first to win. Any other text containing
 * "Exception" gets the generic message, and anything else gets an empty string. A null error
 * throws NullPointerException.
 */
package com.obtatec.quarivan.errorlog;

import android.content.Context;

import com.obtatec.quarivan.R;

public class ErrorMessages {
    public static final String SOCKET_TIMEOUT = "SocketTimeoutException";
    public static final String EXCEPTION = "Exception";

    public static String toUserMessage(Context context, String error) {
        if (error.contains(SOCKET_TIMEOUT)) {
            return context.getString(R.string.error_sockettimeout_exception);
        } else if (error.contains(EXCEPTION)) {
            return context.getString(R.string.error_exception);
        }
        return "";
    }
}
