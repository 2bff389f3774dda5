package com.umeng.newxp.view.handler.umwall;

import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

/**
 * 搜索栏右侧的按钮：有语音识别时开始语音输入（结果以请求码2199回到墙），否则清空输入框。
 */
class VoiceSearchListener implements View.OnClickListener {
	static final int REQUEST_SPEECH = 2199;
	final WallViewController controller;
	final boolean voice;

	VoiceSearchListener(WallViewController controller, boolean voice) {
		this.controller = controller;
		this.voice = voice;
	}

	public void onClick(View v) {
		if (voice) {
			Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			controller.activity.startActivityForResult(intent, REQUEST_SPEECH);
		} else {
			controller.searchEdit.setText("");
		}
	}
}
