/*
 * Starts a search from the keyboard's search, go or enter action, using the trimmed input text.
 */
package com.umeng.newxp.view.handler.ewall;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	
	final EWallActivity owner;
	
	SearchEditorActionListener(EWallActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean overrode = true;
		// These three actions return true even when the input is blank, e.g. "  " trims to empty
		// and shows a toast without searching; any other action returns false.
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| actionId == EditorInfo.IME_ACTION_GO
				|| actionId == EditorInfo.IME_NULL) {
			final String keyword = owner.searchInput.getText().toString().trim();
			if (!TextUtils.isEmpty(keyword)) {
				owner.search(keyword);
			} else {
				Toast.makeText(owner, "请正确输入搜索内容哦，亲～", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			overrode = false;
		}
		return overrode;
	}
}
