package com.taobao.munion.common;

/**
 * 搜索框中选定（提交）了一个关键词。
 */
public interface SuggestSelectListener {
	void onSuggestChosen(String keyword);
}
