package com.umeng.newxp.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.controller.ListResultCallback;
import com.umeng.newxp.controller.XpManager;
import com.umeng.newxp.core.ListSyncMode;

import org.json.JSONArray;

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
	/** 列表建立前后的时刻（毫秒），上报用。 */
	public long[] timestamps = new long[4];
	/** 正在请求下一页。 */
	public boolean loadingMore;
	/** 从哪个页面、哪条推广打开的（详情页请求相关推广时带上）。 */
	public String sourcePage = "";
	public String sourceItem = "";
	/** 墙（栏目）的标题。 */
	public String title = "";
	/** 入口：文字、图标与副图的地址、展示方式、新推广的条数；落地为网页时的地址。 */
	public String entranceText = "";
	public String imageUrl;
	public String descImageUrl;
	public int displayType;
	public int newTips;
	public String wapUrl = "";
	/** 最近一次请求用到的Context，读本地缓存时用。 */
	private Context context;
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
		this.context = context.getApplicationContext();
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
		this.context = context.getApplicationContext();
		prepare();
		new XpManager(context, this).fetch(callback, fromCache);
	}

	/** 本地缓存的推广（上次请求得到的）；还没有请求过或没有缓存时为空列表。 */
	public List getCachedPromoters(boolean withHeader, boolean onlyNew) {
		List result = new ArrayList();
		if (context == null) {
			return result;
		}
		SharedPreferences prefs = context.getSharedPreferences("umeng_xp_cache", Context.MODE_PRIVATE);
		try {
			String cached = prefs.getString("promoters_" + slotId + "_" + appKey, null);
			List all = cached == null ? new ArrayList() : Promoter.fromJsonArray(new JSONArray(cached));
			for (Object p : all) {
				Promoter promoter = (Promoter) p;
				if ((withHeader || promoter.display_type != 1) && (!onlyNew || promoter.new_tip == 1)) {
					result.add(promoter);
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/** 按推广的new_tip数出新推广的条数，记为newTips并告诉listener。 */
	public void updateNewTips(Context context, List promoters, ResultCallback listener, int displayType) {
		int count = 0;
		for (Object p : promoters) {
			if (((Promoter) p).new_tip == 1) {
				count++;
			}
		}
		newTips = count;
		if (listener != null) {
			listener.onResult(count);
		}
	}

	/** 网页落地的地址：wapUrl（没有时用url）带上广告位与appKey。 */
	public String buildUrl(Context context) {
		String base = TextUtils.isEmpty(wapUrl) ? url : wapUrl;
		if (TextUtils.isEmpty(base)) {
			return "";
		}
		return Uri.parse(base).buildUpon().appendQueryParameter("slot_id", slotId)
				.appendQueryParameter("app_key", com.umeng.newxp.common.ExchangeUtils.getAppKey(context, this)).build()
				.toString();
	}
}
