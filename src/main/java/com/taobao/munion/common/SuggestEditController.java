package com.taobao.munion.common;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.munion.common.fragment.BaseFragment;
import com.umeng.common.ufp.ResourceHelper;

/**
 * 搜索页的搜索框：搜索键或键盘上的搜索/前往提交去掉首尾空白的关键词；没有内容时只提示，不提交。
 */
public class SuggestEditController implements View.OnClickListener, TextView.OnEditorActionListener {
	final BaseFragment fragment;
	final Activity activity;
	final EditText input;
	final SuggestSelectListener listener;
	final InputMethodManager inputManager;

	public SuggestEditController(BaseFragment fragment, Activity activity, View view, SuggestSelectListener listener) {
		this.fragment = fragment;
		this.activity = activity;
		this.listener = listener;
		ResourceHelper res = ResourceHelper.getInstance(activity);
		input = (EditText) view.findViewById(res.getId("munion_search_input"));
		input.setOnEditorActionListener(this);
		view.findViewById(res.getId("munion_search_button")).setOnClickListener(this);
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	void submit() {
		String keyword = input.getText().toString().trim();
		if (TextUtils.isEmpty(keyword)) {
			Toast.makeText(activity, "请正确输入搜索内容哦，亲～", Toast.LENGTH_SHORT).show();
			return;
		}
		listener.onSuggestChosen(keyword);
	}

	@Override
	public void onClick(View v) {
		submit();
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
			submit();
			return true;
		}
		return false;
	}

	public void showKeyboard() {
		input.requestFocus();
		inputManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
	}

	public void hideKeyboard() {
		inputManager.hideSoftInputFromWindow(input.getWindowToken(), 0);
	}
}
