/*
 * Stand-in for the Umeng ad exchange's report service (impression, click and request tracking).
 * Nothing is sent: a report is only written to the log, and no answer comes back.
 */
package com.umeng.newxp.report;

import android.content.Context;
import android.util.Log;

import com.umeng.common.ufp.net.Request;
import com.umeng.common.ufp.net.ResponseListener;
import com.umeng.newxp.c.AdConstants;

public class ReportSender {

    public ReportSender(Context context) {
    }

    public void send(Request report, ResponseListener listener) {
        Log.d(AdConstants.LOG_TAG, "report not sent: " + report.getParams());
    }
}
