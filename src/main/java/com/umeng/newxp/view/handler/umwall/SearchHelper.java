package com.umeng.newxp.view.handler.umwall;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.ExchangeViewManager;

/**
 * 墙的搜索：把一次搜索的请求结果显示在墙的搜索结果区（推广列表），reset清掉结果。
 */
class SearchHelper {
	final Activity activity;
	private boolean showingResult;

	SearchHelper(Activity activity) {
		this.activity = activity;
	}

	/** 有能处理语音输入的应用。 */
	boolean isVoiceSearchAvailable() {
		return !activity.getPackageManager()
				.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isEmpty();
	}

	boolean isShowingResult() {
		return showingResult;
	}

	void search(String query, FragmentManager fm, AdConfig request) {
		ViewGroup content = (ViewGroup) activity.findViewById(WallResourceIds.getEwSearchResultContent(activity));
		View layout = activity.findViewById(WallResourceIds.getEwSearchResultLayout(activity));
		TextView text = (TextView) activity.findViewById(WallResourceIds.getEwSearchText(activity));
		if (content == null || layout == null) {
			return;
		}
		if (text != null) {
			text.setText(query);
		}
		content.removeAllViews();
		ListView list = new ListView(activity);
		content.addView(list);
		layout.setVisibility(View.VISIBLE);
		showingResult = true;
		new ExchangeViewManager(activity, request).addView(content, list);
	}

	void reset() {
		showingResult = false;
		ViewGroup content = (ViewGroup) activity.findViewById(WallResourceIds.getEwSearchResultContent(activity));
		View layout = activity.findViewById(WallResourceIds.getEwSearchResultLayout(activity));
		if (content != null) {
			content.removeAllViews();
		}
		if (layout != null) {
			layout.setVisibility(View.GONE);
		}
	}
}
