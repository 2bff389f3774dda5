package com.umeng.newxp.report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 组装一次推广事件的上报：各字段按名称记下，build得到上报。
 */
public class ReportBuilder {
	private final Map fields = new HashMap();

	public ReportBuilder(Context context) {
		fields.put("package", context.getPackageName());
	}

	private ReportBuilder put(String name, Object value) {
		fields.put(name, value);
		return this;
	}

	public Report build() {
		return new Report(fields);
	}

	public ReportBuilder setAction(Object value) {
		return put("action", value);
	}

	public ReportBuilder setActionType(Object value) {
		return put("action_type", value);
	}

	public ReportBuilder setAdType(Object value) {
		return put("ad_type", value);
	}

	public ReportBuilder setAppId(Object value) {
		return put("app_id", value);
	}

	public ReportBuilder setAppkey(Object value) {
		return put("appkey", value);
	}

	public ReportBuilder setCategory(Object value) {
		return put("category", value);
	}

	public ReportBuilder setChannel(Object value) {
		return put("channel", value);
	}

	public ReportBuilder setClientInfo(Object value) {
		return put("client_info", value);
	}

	public ReportBuilder setDisplayType(Object value) {
		return put("display_type", value);
	}

	public ReportBuilder setEntryString(Object value) {
		return put("entry_string", value);
	}

	public ReportBuilder setExtra(Object value) {
		return put("extra", value);
	}

	public ReportBuilder setFilter(Object value) {
		return put("filter", value);
	}

	public ReportBuilder setImageParams(Object value) {
		return put("image_params", value);
	}

	public ReportBuilder setKey(Object value) {
		return put("key", value);
	}

	public ReportBuilder setLayoutType(Object value) {
		return put("layout_type", value);
	}

	public ReportBuilder setMode(Object value) {
		return put("mode", value);
	}

	public ReportBuilder setPage(Object value) {
		return put("page", value);
	}

	public ReportBuilder setPageIndex(Object value) {
		return put("page_index", value);
	}

	public ReportBuilder setParams(Object value) {
		return put("params", value);
	}

	public ReportBuilder setPosition(Object value) {
		return put("position", value);
	}

	public ReportBuilder setPromoter(Object value) {
		return put("promoter", value);
	}

	public ReportBuilder setPromoters(Object value) {
		return put("promoters", value);
	}

	public ReportBuilder setReportInfo(Object value) {
		return put("report_info", value);
	}

	public ReportBuilder setRequestId(Object value) {
		return put("request_id", value);
	}

	public ReportBuilder setRequestKey(Object value) {
		return put("request_key", value);
	}

	public ReportBuilder setRequestTags(Object value) {
		return put("request_tags", value);
	}

	public ReportBuilder setSection(Object value) {
		return put("section", value);
	}

	public ReportBuilder setSessionId(Object value) {
		return put("session_id", value);
	}

	public ReportBuilder setSessionInfo(Object value) {
		return put("session_info", value);
	}

	public ReportBuilder setSessionKey(Object value) {
		return put("session_key", value);
	}

	public ReportBuilder setSid(Object value) {
		return put("sid", value);
	}

	public ReportBuilder setSize(Object value) {
		return put("size", value);
	}

	public ReportBuilder setSlotId(Object value) {
		return put("slot_id", value);
	}

	public ReportBuilder setSort(Object value) {
		return put("sort", value);
	}

	public ReportBuilder setSource(Object value) {
		return put("source", value);
	}

	public ReportBuilder setSourceId(Object value) {
		return put("source_id", value);
	}

	public ReportBuilder setSourceType(Object value) {
		return put("source_type", value);
	}

	public ReportBuilder setStartIndex(Object value) {
		return put("start_index", value);
	}

	public ReportBuilder setStyle(Object value) {
		return put("style", value);
	}

	public ReportBuilder setTag(Object value) {
		return put("tag", value);
	}

	public ReportBuilder setTrackingParams(Object value) {
		return put("tracking_params", value);
	}

	public ReportBuilder setType(Object value) {
		return put("type", value);
	}

	public ReportBuilder setExtraParams(Object value) {
		return put("extra_params", value);
	}

	public ReportBuilder setModule(Object value) {
		return put("module", value);
	}

	public ReportBuilder setPromoterType(Object value) {
		return put("promoter_type", value);
	}

	public ReportBuilder setTaskInfo(Object value) {
		return put("task_info", value);
	}

	public ReportBuilder setEntry(Object key, Object value) {
		return put("entry", key + "=" + value);
	}

	public ReportBuilder setPageInfo(Object key, Object value) {
		return put("page_info", key + "=" + value);
	}

	public ReportBuilder setFilter(Object key, Object value) {
		return put("filter", key + "=" + value);
	}
}
