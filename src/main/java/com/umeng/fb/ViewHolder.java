/*
 * Caches a reply row's time and content TextViews, kept as the row's tag, so recycled rows skip
 * findViewById.
 */
package com.umeng.fb;

import android.widget.TextView;

/**
 * 保存list view相关view对象的ViewHolder。
 * 
 */
class ViewHolder {
	final ConversationAdapter adapter;
	TextView timeText;
	TextView contentText;

	ViewHolder(ConversationAdapter adapter) {
		this.adapter = adapter;
	}

}
