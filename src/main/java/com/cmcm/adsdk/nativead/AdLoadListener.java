package com.cmcm.adsdk.nativead;

import com.cmcm.baseapi.ads.AdData;

import java.util.List;

/**
 * 广告拉取事件回调
 */
public interface AdLoadListener {
	/**
	 * 广告拉取成功
	 * 
	 * @param ads
	 *            Native广告对象
	 */
	void onAdsLoaded(List ads);

	/**
	 * 广告拉取失败
	 * 
	 * @param error 
	 *                        失败错误信息
	 */
	void onAdFailed(String error);

	/**
	 * 广告点击事件
	 * 
	 */
	void onAdClicked(AdData adData);
	
	/**
	 * Native广告显示成功
	 */
	void onAdShown(AdData adData);	
}
