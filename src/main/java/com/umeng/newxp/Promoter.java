package com.umeng.newxp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条推广（广告）：标题、广告语、图标与图片、落地页地址、价格与大小、落地方式（landing_type）与展现方式（display_type）。
 * 由广告服务应答中的JSON对象得到。
 */
public class Promoter implements java.io.Serializable {
	/** 落地页地址的几种scheme。 */
	public enum UrlScheme {
		HTTP, TEL, CALLBACK, MARKET;

		@Override
		public String toString() {
			return name().toLowerCase();
		}
	}

	public String promoter;
	public String title;
	public String ad_words;
	public String description;
	public String icon;
	public String img;
	/** 详情页上的截图。 */
	public String[] imgs = new String[0];
	public String url;
	public String price;
	public long size;
	public int new_tip;
	public int landing_type;
	public int display_type;
	public String app_package_name;
	public String category;

	public Promoter() {
	}

	protected Promoter(JSONObject json) {
		promoter = json.optString("promoter");
		title = json.optString("title");
		ad_words = json.optString("ad_words");
		description = json.optString("description");
		icon = json.optString("icon");
		img = json.optString("img");
		JSONArray shots = json.optJSONArray("imgs");
		if (shots != null) {
			imgs = new String[shots.length()];
			for (int i = 0; i < imgs.length; i++) {
				imgs[i] = shots.optString(i);
			}
		}
		url = json.optString("url");
		price = json.optString("price");
		size = json.optLong("size");
		new_tip = json.optInt("new_tip");
		landing_type = json.optInt("landing_type");
		display_type = json.optInt("display_type");
		app_package_name = json.optString("app_package_name");
		category = json.optString("category");
	}

	/** 应答中一条推广：有价格信息的是商品（电商墙），有团购信息的是团购，其余为普通推广。 */
	public static Promoter fromJson(JSONObject json) {
		if (json.has("sell") || json.has("promoprice")) {
			return new com.umeng.newxp.view.handler.UMEWallPromoter(json);
		}
		if (json.has("publisher") || json.has("orders")) {
			return new com.umeng.newxp.view.handler.UMTuanPromoter(json);
		}
		return new Promoter(json);
	}

	public static List fromJsonArray(JSONArray array) {
		List promoters = new ArrayList();
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.optJSONObject(i);
				if (json != null) {
					promoters.add(fromJson(json));
				}
			}
		}
		return promoters;
	}
}
