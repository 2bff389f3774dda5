/*
 * Navigates back from the search fragment through the shared FragmentNavigator. When the
 * fragment's mode is -3, it first hides the soft keyboard using the window token of the activity's
 * decor view.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;

class SearchClickListener implements View.OnClickListener {
    final SearchFragment owner;

    SearchClickListener(SearchFragment owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (owner.mode == -3)
            owner.inputMethodManager.hideSoftInputFromWindow(owner.getActivity().getWindow().peekDecorView().getWindowToken(), 0);
        FragmentNavigator.getInstance().goBack();
    }
}
