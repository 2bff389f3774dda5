package com.umeng.newxp.view.largeimage;

import android.text.TextUtils;

import com.umeng.newxp.Promoter;

import java.util.Iterator;
import java.util.List;

/**
 * 大图展示（墙的头部）用到的推广：只留有大图的推广。
 */
public class LargeGallery {

	public static void filterData(List promoters) {
		if (promoters == null) {
			return;
		}
		for (Iterator it = promoters.iterator(); it.hasNext();) {
			Object item = it.next();
			if (!(item instanceof Promoter) || TextUtils.isEmpty(((Promoter) item).img)) {
				it.remove();
			}
		}
	}
}
