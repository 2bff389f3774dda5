package com.umeng.newxp.report;

import com.umeng.common.ufp.net.Request;

import java.util.Map;

/**
 * 一次推广事件（请求、展示、点击）的上报：由ReportBuilder按字段填好。
 */
public class Report extends Request {

	Report(Map fields) {
		params.putAll(fields);
	}
}
