package com.umeng.newxp.core;

import com.umeng.newxp.Promoter;

/**
 * 决定一条推广是否留在列表中。
 */
public interface PromoterFilter {
	boolean accept(Promoter promoter);
}
