/*
 * Drains a result stream into one string and logs it under the tag "bdr" when LogSwitch.enabled is
 * true; the stream is read in full even when logging is off, and a null stream logs only a marker.
 */
package com.alterel.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 读取结果流，在调试开关打开时输出日志
 */
class StreamLogger implements ResultSink.ResultCallback {
    final ResultSink handler;

    StreamLogger(ResultSink handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(InputStream result) {
        if (result == null) {
            if (LogSwitch.enabled) Log.d("bdr", "onResult null");
        } else {
            StringBuilder sb = new StringBuilder();
            BufferedReader br = new BufferedReader(new InputStreamReader(result));
            String line;
            try {
                // Each line gets a trailing newline, so a stream holding "a\nb" logs "a\nb\n"; an
                // IOException ends the loop, and the text read up to then is still logged.
                while ((line = br.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (LogSwitch.enabled) Log.d("bdr", "onResult " + sb.toString());
        }
    }
}
