package com.umeng.newxp.view.handler;

import com.umeng.newxp.Promoter;

import org.json.JSONObject;

/**
 * 一条团购：标题前缀、商家、地址、原价与团购价、已售与订单数。
 */
public class UMTuanPromoter extends Promoter {
	public String titlePrefix;
	public String publisher;
	public String address;
	public double originalPrice;
	public double salePrice;
	public int soldCount;
	public int orderCount;
	public boolean hideDivider;

	public UMTuanPromoter(JSONObject json) {
		super(json);
		titlePrefix = json.optString("title_prefix");
		publisher = json.optString("publisher");
		address = json.optString("address");
		originalPrice = json.optDouble("original_price", 0);
		salePrice = json.optDouble("sale_price", 0);
		soldCount = json.optInt("sold");
		orderCount = json.optInt("orders");
	}
}
