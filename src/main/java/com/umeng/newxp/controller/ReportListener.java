/*
 * Callback receiving a report outcome status and the map of parameters reported.
 */
package com.umeng.newxp.controller;

import com.umeng.common.ufp.net.ReportResponse;

import java.util.Map;

public interface ReportListener {
    void onReportStatus(ReportResponse.STATUS status);

    void onReportParams(Map params);
}
