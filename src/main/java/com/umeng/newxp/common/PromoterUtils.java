package com.umeng.newxp.common;

import android.content.Context;

import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 推广列表的公共处理：新一页里去掉已经显示的推广；上报带的数据服务参数（广告位、appKey、渠道、会话）。
 */
public class PromoterUtils {

	/** loaded中不在existing里的推广（按推广标识），保持原顺序。 */
	public static List filterNew(List existing, List loaded) {
		List result = new ArrayList();
		if (loaded == null) {
			return result;
		}
		Set ids = new HashSet();
		for (Object p : existing) {
			ids.add(((Promoter) p).promoter);
		}
		for (Object p : loaded) {
			if (ids.add(((Promoter) p).promoter)) {
				result.add(p);
			}
		}
		return result;
	}

	public static Map buildParams(Context context, AdConfig config) {
		Map params = new HashMap();
		params.put("slot_id", config.slotId);
		params.put("app_key", ExchangeUtils.getAppKey(context, config));
		params.put("channel", ExchangeUtils.getChannel(context));
		params.put("sid", config.sessionId);
		return params;
	}
}
