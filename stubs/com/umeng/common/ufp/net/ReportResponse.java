/*
 * Stand-in for the Umeng ad exchange's answer to a status report. The report service is not
 * reached (ReportSender only logs a report), so no answer is ever made: its status has no value.
 */
package com.umeng.common.ufp.net;

public class ReportResponse {
    public enum STATUS {
    }
}
