package com.taobao.munion.res;

import android.content.Context;

import com.taobao.munion.common.MunionConfigManager;

/**
 * munion的资源按名字取id（应用的资源，Context来自MunionConfigManager）。
 */
public class ResourceUtil {
	private static int get(String name, String type) {
		Context context = MunionConfigManager.getInstance().getContext();
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getId(String name) {
		return get(name, "id");
	}

	public static int getLayout(String name) {
		return get(name, "layout");
	}

	public static int getLayoutId(String name) {
		return get(name, "layout");
	}

	public static int getDimenId(String name) {
		return get(name, "dimen");
	}

	public static int getDrawableId(String name) {
		return get(name, "drawable");
	}
}
