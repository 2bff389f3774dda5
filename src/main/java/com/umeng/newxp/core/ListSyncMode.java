package com.umeng.newxp.core;

import android.content.Context;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据服务预先取得并保存的一批推广（例如列表头部的广告），以及它的展现模式。
 */
public class ListSyncMode {
	private List promoters = new ArrayList();
	private int mode;

	public ListSyncMode(Context context, AdConfig config, List promoters) {
		if (promoters != null) {
			this.promoters.addAll(promoters);
		}
	}

	public boolean hasData() {
		return !promoters.isEmpty();
	}

	public List getPromoters() {
		return promoters;
	}

	public void setPromoters(List promoters) {
		this.promoters = new ArrayList();
		if (promoters != null) {
			this.promoters.addAll(promoters);
		}
	}

	/** 某字段取某值的推广条数；目前可按"display_type"计数。 */
	public int count(String field, String value) {
		int count = 0;
		for (Object o : promoters) {
			if ("display_type".equals(field) && String.valueOf(((Promoter) o).display_type).equals(value)) {
				count++;
			}
		}
		return count;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void reset() {
		promoters = new ArrayList();
	}
}
