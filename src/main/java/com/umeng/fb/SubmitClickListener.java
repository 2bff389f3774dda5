/*
 * Saves the edit box text as the "plain" extra of the user info through the agent, creating the
 * UserInfo or the extras map when either is missing.
 */
package com.umeng.fb;

import android.view.View;

import com.umeng.fb.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 联系方式页面提交按钮点击监听器，完成联系方式的保存并关闭当前activity。
 * 
 */
class SubmitClickListener implements View.OnClickListener {
	final ContactActivity activity;

	SubmitClickListener(ContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			UserInfo userInfo = this.activity.agent.getUserInfo();
			if (userInfo == null) {
				userInfo = new UserInfo();
			}

			Map userInfoExtras = userInfo.getExtras();

			if (userInfoExtras == null) {
				userInfoExtras = new HashMap();
			}

			userInfoExtras.put("plain", this.activity.contentEdit.getEditableText()
					.toString());
			userInfo.setExtras(userInfoExtras);

			this.activity.agent.setUserInfo(userInfo);
		} catch (Exception exp) {
			exp.printStackTrace();
		}
		// This runs outside the try, so the screen closes even when saving throws.
		this.activity.closeActivity();
	}
}
