package com.obtatec.cloud.gpe.core;

/**
 * The connection calback used to tell something. This interface has a
 * default empty implement {@code DEFAULT}, if you only want to concern something,
 * override the callback method.
 */
public interface ConnectionCallback {
    /**
     * The default callback instance.
     */
    ConnectionCallback DEFAULT = new ConnectionCallbackAdapter();

    /**
     * Tells the connection is connected with server.
     */
    void onConnected();

    /**
     * Tells something was wrong.
     *
     * @param error the error
     */
    void onError(Exception error);

    /**
     * Tells you <b>after</b> the number of seconds.
     *
     * @param seconds will be later
     */
    void onWait(long seconds);
}
