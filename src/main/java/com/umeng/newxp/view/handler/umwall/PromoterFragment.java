package com.umeng.newxp.view.handler.umwall;

import android.text.TextUtils;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.core.ListSyncMode;
import com.umeng.newxp.model.TabItem;

/**
 * 墙的请求工厂：保存墙第一次加载成功时的参数（appKey、广告位、会话、展示方式…），为墙的每个栏目生成请求。
 * type 0为第一页（带上预加载的数据），1为其它页，2为搜索（栏目标题即关键词）。
 */
public class PromoterFragment {
	public String appKey = "";
	public String slotId = "";
	public ListSyncMode syncMode;
	public String tag = "";
	public String sessionId = "";
	public int displayMode;
	public String module = "";
	public int layoutType;

	public AdConfig createRequest(int type, TabItem item) {
		AdConfig request = TextUtils.isEmpty(item.id) ? new WallItemRequest(this, item.category, item.style)
				: new NamedWallItemRequest(this, item.id, item.category, item.style);
		if (TextUtils.isEmpty(request.slotId)) {
			request.slotId = slotId;
		}
		request.appKey = appKey;
		request.sessionId = sessionId;
		request.displayMode = displayMode;
		request.layoutType = layoutType;
		request.module = module;
		request.url = item.url;
		request.itemCategory = item.category;
		request.templateStyle = item.style;
		if (type == 0) {
			request.setListSyncMode(syncMode);
		} else if (type == 2) {
			request.setKeyword(item.title);
		}
		return request;
	}
}
