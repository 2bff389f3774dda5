/*
 * Screen for editing the user's contact text. onCreate loads the saved UserInfo from
 * FeedbackAgent, fills the edit box with its "plain" extra, and shows the last save time when
 * there is one. SubmitClickListener writes the edit box back through the same agent. Both the back
 * and submit buttons close the screen through closeActivity, which also plays the back animation.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.newxp.util.StringUtils;
import com.umeng.fb.model.UserInfo;
import com.umeng.fb.res.LayoutIds;
import com.umeng.fb.res.ResourceIds;
import com.umeng.fb.res.StringIds;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 联系方式编辑的页面展示activity。
 * 
 */
public class ContactActivity extends Activity {
	private static final String PLAIN_KEY = "plain";
	EditText contentEdit;
	private ImageView backView;
	private ImageView submitView;
	FeedbackAgent agent;
	private TextView lastUpdateView;

	/**
	 * 关闭当前Activity
	 */
	void closeActivity() {
		// finish runs first; the transition is applied only on API levels above 4, where
		// overridePendingTransition is available.
		finish();
		if (Build.VERSION.SDK_INT > 4)
			new ContactCloseTransition(this).applyTransition(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.contactLayout(this));
		agent = new FeedbackAgent(this);
		backView = ((ImageView) findViewById(ResourceIds.backButton(this)));
		submitView = ((ImageView) findViewById(ResourceIds.submitButton(this)));
		contentEdit = ((EditText) findViewById(ResourceIds.contactEdit(this)));
		lastUpdateView = ((TextView) findViewById(ResourceIds.lastUpdateText(this)));
		try {
			UserInfo userInfo = agent.getUserInfo();
			// A missing UserInfo or extras map throws NullPointerException, which the catch below
			// swallows. The box is then left empty and the timestamp and keyboard steps are
			// skipped.
			String plain = (String) userInfo.getExtras().get(PLAIN_KEY);
			contentEdit.setText(plain);
			long lastUpdateTimestamp = agent.getUserInfoLastUpdateAt();
			// A timestamp of zero or less is treated as never saved, and the label is hidden.
			if (lastUpdateTimestamp > 0) {
				Date lastUpdateDate = new Date(lastUpdateTimestamp);
				String lastUpdateLabel = getResources().getString(
						StringIds.lastUpdateLabel(this));
				lastUpdateView.setText(lastUpdateLabel
						+ SimpleDateFormat.getDateTimeInstance().format(
								lastUpdateDate));
				lastUpdateView.setVisibility(View.VISIBLE);
			} else {
				lastUpdateView.setVisibility(View.GONE);
			}
			if (StringUtils.isEmpty(plain)) {
				//弹出键盘，方面用户编辑
				contentEdit.requestFocus();
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					//可能在非常极端的情况下出现imm为null
					imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
				}
			}

		} catch (NullPointerException exp) {
			exp.printStackTrace();			
		}

		// The listeners are set after the try block, so the buttons still work when loading
		// failed.
		backView.setOnClickListener(new ContactBackListener(this));
		submitView.setOnClickListener(new SubmitClickListener(this));

	}

}
