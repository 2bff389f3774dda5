package com.umeng.newxp.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers a task's result and progress on the main thread.
 */
class InternalHandler extends Handler {
    private static final int MESSAGE_POST_RESULT = 1;
    private static final int MESSAGE_POST_PROGRESS = 2;

    InternalHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        AsyncResult result = (AsyncResult) msg.obj;
        switch (msg.what) {
            case MESSAGE_POST_RESULT:
                BackgroundTask.finishFor(result.task, result.data[0]);
                break;
            case MESSAGE_POST_PROGRESS:
                result.task.onProgressUpdate(result.data);
                break;
        }
    }
}
