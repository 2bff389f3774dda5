package com.umeng.newxp.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.Promoter;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.c.AdConstants;
import com.umeng.newxp.report.ReportBuilder;
import com.umeng.newxp.report.ReportSender;

/**
 * 推广被点击：上报这次点击，再按落地页地址打开它——tel:打开拨号，其余地址交给能查看它的应用（浏览器、应用市场）。
 */
public class PromoterClickHandler {

	/**
	 * @param actionButton 点击的是动作按钮（下载、打开…）而不是整行
	 */
	public static void handle(IndexedPromoter item, Context context, AdConfig config, boolean actionButton,
			int position) {
		Promoter promoter = item.promoter;
		new ReportSender(context).send(new ReportBuilder(context).setAction(actionButton ? 3 : 2)
				.setPosition(position).setPromoters(new Promoter[] { promoter })
				.setSlotId(config == null ? "" : config.slotId).build(), null);
		if (TextUtils.isEmpty(promoter.url)) {
			return;
		}
		Uri uri = Uri.parse(promoter.url);
		Intent intent = new Intent(Promoter.UrlScheme.TEL.toString().equalsIgnoreCase(uri.getScheme())
				? Intent.ACTION_DIAL : Intent.ACTION_VIEW, uri);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			UfpLogger.warn(AdConstants.LOG_TAG, "no app opens " + promoter.url);
		}
	}
}
