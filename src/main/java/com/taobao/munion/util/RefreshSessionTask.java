/*
 * Runnable that sends a logout request on whatever thread runs it.
 */
package com.taobao.munion.util;

import com.taobao.munion.requests.LogoutRequest;

final class RefreshSessionTask implements Runnable {

    @Override
    public void run() {
        new LogoutRequest().execute();

    }

}
