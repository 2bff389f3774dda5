/*
 * Picks a user-facing string resource for an error message by checking for substrings.
 */
package com.obtatec.quarivan.crash;

import android.content.Context;

import com.obtatec.quarivan.R;

public class ErrorMessages {

    public static final String SOCKET_TIMEOUT_EXCEPTION_NAME = "SocketTimeoutException";

    public static final String EXCEPTION_NAME = "Exception";

    /**
     * The timeout check comes first because that name also contains "Exception". Any other text
     * with "Exception" gets the generic network message, and all other text gives "". A null msg
     * throws.
     */
    public static String getErrorText(Context context, String msg) {
        if (msg.contains(SOCKET_TIMEOUT_EXCEPTION_NAME)) {
            return context.getString(R.string.err_network_timeout);
        }
        if (msg.contains(EXCEPTION_NAME)) {
            return context.getString(R.string.err_other_net);
        }
        return "";
    }
}
