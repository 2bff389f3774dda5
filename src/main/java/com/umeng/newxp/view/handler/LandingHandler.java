package com.umeng.newxp.view.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.service.PromoterStore;
import com.umeng.newxp.view.handler.umwall.UMWall;
import com.umeng.newxp.view.handler.umwall.WallType;

import java.util.List;

/**
 * 入口被点时的落地：打开推广墙（UMWall，带上数据服务与墙的栏目），或打开落地应用。
 */
public class LandingHandler {

	public static void showWall(Context context, AdConfig config, List items) {
		showTypedWall(context, config, items, WallType.DEFAULT_WALL);
	}

	public static void showTypedWall(Context context, AdConfig config, List items, WallType type) {
		if (items != null && !items.isEmpty()) {
			PromoterStore.getInstance(context, TextUtils.isEmpty(config.slotId) ? config.appKey : config.slotId).put(items);
		}
		Intent intent = new Intent(context, UMWall.class);
		intent.putExtra(UMWall.EXTRA_CONFIG, config.toBundle());
		intent.putExtra(UMWall.EXTRA_WALL_TYPE, type);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** 打开落地地址指向的应用；没有能打开它的应用时抛ActivityNotFoundException。 */
	public static void launchApp(Context context, AdConfig config) throws ActivityNotFoundException {
		if (TextUtils.isEmpty(config.url)) {
			throw new ActivityNotFoundException("no landing url");
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(config.url));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
