package com.umeng.newxp.view.handler.umwall;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

class SearchActionListener implements OnEditorActionListener {
	
	final WallViewController owner;
	
	SearchActionListener(WallViewController owner) {
		this.owner=owner;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// IME_NULL also covers a hardware Enter key.
		if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_NULL) {
			// Trimmed, so input that is only spaces counts as empty.
			String text=owner.searchEdit.getText().toString().trim();
			if(!TextUtils.isEmpty(text)){
				owner.search(text);
			}else{
				Toast.makeText(owner.activity, "请正确输入搜索内容哦，亲～", Toast.LENGTH_SHORT).show();
			}
			// Consumed even for empty input, so the default editor action does not run.
			return true;
		}
		return false;
	}
}
