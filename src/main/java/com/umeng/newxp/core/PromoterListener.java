package com.umeng.newxp.core;

import com.umeng.newxp.Promoter;

/**
 * 列表中推广被点击时由使用者接管（设置后不再走默认的打开动作）。
 */
public interface PromoterListener {
	void onPromoterClick(Promoter promoter);
}
