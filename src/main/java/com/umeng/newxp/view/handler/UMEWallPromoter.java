package com.umeng.newxp.view.handler;

import com.umeng.newxp.Promoter;

import org.json.JSONObject;

/**
 * 电商墙上的一件商品：图片、价格、促销价、券后价、原价（均为数值）、月销量。
 */
public class UMEWallPromoter extends Promoter {
	/** 商品的价格（数值；Promoter.price是文字）。 */
	public double price;
	public double promoterPrice;
	public double couponPrice;
	public double originalPrice;
	public int monthlySales;

	public UMEWallPromoter(JSONObject json) {
		super(json);
		price = json.optDouble("price", 0);
		promoterPrice = json.optDouble("promoprice", 0);
		couponPrice = json.optDouble("coupon_price", 0);
		originalPrice = json.optDouble("original_price", 0);
		monthlySales = json.optInt("sell");
	}
}
