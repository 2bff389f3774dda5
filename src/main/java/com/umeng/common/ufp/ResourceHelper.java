package com.umeng.common.ufp;

import android.content.Context;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK界面用到的资源按名称在宿主应用中查找（SDK不带自己的R）：布局、控件id、图片、颜色、尺寸、属性、样式。
 * 找不到的名称为0。
 */
public class ResourceHelper {
	private static final Map instances = new HashMap();
	private final Resources resources;
	private final String packageName;

	private ResourceHelper(Context context) {
		resources = context.getResources();
		packageName = context.getPackageName();
	}

	public static synchronized ResourceHelper getInstance(Context context) {
		String key = context.getPackageName();
		ResourceHelper helper = (ResourceHelper) instances.get(key);
		if (helper == null) {
			helper = new ResourceHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
			instances.put(key, helper);
		}
		return helper;
	}

	private int find(String name, String type) {
		return resources.getIdentifier(name, type, packageName);
	}

	public int getId(String name) {
		return find(name, "id");
	}

	public int getLayout(String name) {
		return find(name, "layout");
	}

	public int getDrawable(String name) {
		return find(name, "drawable");
	}

	public int getColor(String name) {
		return find(name, "color");
	}

	public int getDimen(String name) {
		return find(name, "dimen");
	}

	public int getAttr(String name) {
		return find(name, "attr");
	}

	public int getStyle(String name) {
		return find(name, "style");
	}

	public int getString(String name) {
		return find(name, "string");
	}

	public int getAnim(String name) {
		return find(name, "anim");
	}
}
