/*
 * Stand-in for the alterel SDK's result sink (an SDK no registry serves): the callback that hands
 * a result stream on.
 */
package com.alterel.util;

import java.io.InputStream;

class ResultSink {

    interface ResultCallback {
        void onResult(InputStream result);
    }
}
