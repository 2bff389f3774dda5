/*
 * Starts a search from the keyboard's action key. The trimmed input goes to the owner's search
 * only if it is non-empty and both the fragment's category and the static umwallHandler are set.
 */
package com.umeng.newxp.view;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchFragment owner;

    SearchEditorActionListener(SearchFragment owner) {
        this.owner = owner;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean bool = false;
        // 3, 2 and 0 are the EditorInfo IME action codes for search, go and unspecified. Any other
        // action returns false and is left to the system.
        if ((actionId == 3) || (actionId == 2) || (actionId == 0))
        {
            String str = owner.searchInput.getText().toString().trim();
            if ((TextUtils.isEmpty(str)) || (owner.category == null) || (SearchFragment.umwallHandler == null)) {
                Toast.makeText(owner.getActivity(), "请正确输入搜索内容哦，亲～", 0).show();
                // Invalid input still consumes the action, after showing a short toast.
                return true;
            }
            owner.search(str);
            bool = true;
        }
        return bool;
    }
}
