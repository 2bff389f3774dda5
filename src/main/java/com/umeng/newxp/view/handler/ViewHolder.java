package com.umeng.newxp.view.handler;

import android.content.Context;
import android.view.View;

import com.umeng.newxp.Promoter;

/**
 * 墙上一行（一格）的视图：createView建立视图并记下其中的控件，bind把一条推广填进去。
 * bind的参数依次为：ImageLoader、位置（Integer）、数据服务（AdConfig）、DisplayOptions。
 */
public abstract class ViewHolder {
	protected View itemView;

	protected ViewHolder() {
	}

	protected abstract View createView(Context context);

	public abstract void bind(Promoter promoter, Object... args);

	/** 建立视图（第一次调用时）并返回它。 */
	public View getView(Context context) {
		if (itemView == null) {
			createView(context);
		}
		return itemView;
	}
}
