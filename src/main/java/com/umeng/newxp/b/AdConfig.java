package com.umeng.newxp.b;

import android.content.Context;
import android.os.Bundle;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.controller.XpManager;
import com.umeng.newxp.core.ListSyncMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广数据服务：一个广告位（slotId / appKey）的请求参数，向广告服务请求推广列表（可分页、可预加载），
 * 并保存预加载得到的数据。子类可在prepare中于每次请求前补充参数。
 */
public class AdConfig {
	public String slotId = "";
	public String appKey = "";
	public String channel = "";
	public String keyword = "";
	public String tag = "";
	public String sessionId = "";
	public String cursor = "";
	public int layoutType;
	public int displayMode;
	public int landingType;
	public int pageIndex;
	public int pageSize = 10;
	/** 附加请求参数，"名=值&名=值"。 */
	public String extra = "";
	/** 落地页（墙）的地址。 */
	public String url = "";
	public String extraInfo = "";
	public String psid = "";
	/** 墙上的栏目。 */
	public List wallList;
	/** 墙的一个栏目的内容来源与展示模板。 */
	public ItemCategory itemCategory;
	public TemplateStyle templateStyle;
	public String module = "";
	private ListSyncMode listSyncMode;

	public AdConfig() {
	}

	public AdConfig(String slotId) {
		this.slotId = slotId;
	}

	/** 由toBundle得到的Bundle还原。 */
	public AdConfig(Bundle bundle) {
		slotId = bundle.getString("slot_id", "");
		appKey = bundle.getString("app_key", "");
		channel = bundle.getString("channel", "");
		keyword = bundle.getString("keyword", "");
		tag = bundle.getString("tag", "");
		sessionId = bundle.getString("session_id", "");
		psid = bundle.getString("psid", "");
		url = bundle.getString("url", "");
		extra = bundle.getString("extra", "");
		extraInfo = bundle.getString("extra_info", "");
		layoutType = bundle.getInt("layout_type");
		displayMode = bundle.getInt("display_mode");
		landingType = bundle.getInt("landing_type");
		wallList = (List) bundle.getSerializable("wall_list");
	}

	public Bundle toBundle() {
		Bundle bundle = new Bundle();
		bundle.putString("slot_id", slotId);
		bundle.putString("app_key", appKey);
		bundle.putString("channel", channel);
		bundle.putString("keyword", keyword);
		bundle.putString("tag", tag);
		bundle.putString("session_id", sessionId);
		bundle.putString("psid", psid);
		bundle.putString("url", url);
		bundle.putString("extra", extra);
		bundle.putString("extra_info", extraInfo);
		bundle.putInt("layout_type", layoutType);
		bundle.putInt("display_mode", displayMode);
		bundle.putInt("landing_type", landingType);
		if (wallList != null) {
			bundle.putSerializable("wall_list", new ArrayList(wallList));
		}
		return bundle;
	}

	/** 每次请求前调用，子类在此补充参数。 */
	protected void prepare() {
	}

	public String getSlotId() {
		return slotId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public int getLandingType() {
		return landingType;
	}

	public String getModule() {
		return module;
	}

	public String getKeywords() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public ListSyncMode getListSyncMode() {
		return listSyncMode;
	}

	public void setListSyncMode(ListSyncMode listSyncMode) {
		this.listSyncMode = listSyncMode;
	}

	/** 请求下一页推广。 */
	public void requestPromoters(Context context, ListResultCallback callback) {
		prepare();
		new XpManager(context, this).fetch(callback, false);
	}

	/** 请求推广；reset为true时从第一页开始。 */
	public void load(Context context, ListResultCallback callback, boolean reset) {
		if (reset) {
			cursor = "";
			pageIndex = 0;
		}
		requestPromoters(context, callback);
	}

	/** 预加载：先看本地缓存，没有时再请求广告服务。 */
	public void preload(Context context, ListResultCallback callback, boolean fromCache) {
		prepare();
		new XpManager(context, this).fetch(callback, fromCache);
	}
}
