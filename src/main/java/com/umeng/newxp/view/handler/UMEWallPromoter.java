package com.umeng.newxp.view.handler;

import com.umeng.newxp.Promoter;

import org.json.JSONObject;

/**
 * 电商墙上的一件商品：图片、原价、促销价、券后价、月销量。
 */
public class UMEWallPromoter extends Promoter {
	public String promoterPrice;
	public String couponPrice;
	public String originalPrice;
	public int monthlySales;

	public UMEWallPromoter(JSONObject json) {
		super(json);
		promoterPrice = json.optString("promoprice");
		couponPrice = json.optString("coupon_price");
		originalPrice = json.optString("original_price");
		monthlySales = json.optInt("sell");
	}
}
