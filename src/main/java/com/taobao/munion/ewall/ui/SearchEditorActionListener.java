/*
 * Reacts to keyboard actions in the search panel's input: for search, go or unspecified actions it
 * trims the text and runs panel.search, or shows a short toast if nothing remains.
 */
package com.taobao.munion.ewall.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchPanel panel;

	SearchEditorActionListener(SearchPanel panel) {
		this.panel = panel;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionID, KeyEvent event) {
		boolean consume = false;
		if (actionID == EditorInfo.IME_ACTION_SEARCH
				|| actionID == EditorInfo.IME_ACTION_GO
				|| actionID == EditorInfo.IME_ACTION_UNSPECIFIED) {
			String queryString = this.panel.searchInput.getText().toString().trim();
			if (!TextUtils.isEmpty(queryString)) {
				this.panel.search(queryString);
			} else {
				Toast.makeText(this.panel.context, "请正确输入搜索内容哦，亲～",
						Toast.LENGTH_SHORT).show();
			}
			// Such actions are consumed even when the query is empty; any other action ID returns
			// false.
			consume = true;
		}
		return consume;
	}
}
