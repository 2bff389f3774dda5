package com.umeng.newxp.core;

import com.umeng.newxp.Promoter;

/**
 * 一条推广及其在列表中的位置。
 */
public class IndexedPromoter {
	public final Promoter promoter;
	public final int position;

	public IndexedPromoter(Promoter promoter, int position) {
		this.promoter = promoter;
		this.position = position;
	}
}
