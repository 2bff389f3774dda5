/*
 * Turns a chosen suggestion into the search screen's result. It puts the keyword into an OK
 * result, hides the keyboard and pops the fragment, so the opener receives the keyword in
 * onFragmentResult.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Intent;

import com.taobao.munion.common.SuggestSelectListener;
import com.taobao.munion.common.fragment.FragmentNavigator;

class SearchSubmitListener implements SuggestSelectListener {

    final SearchFragment searchFragment;
    
    SearchSubmitListener(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onSuggestChosen(String keyword) {
        Intent i = new Intent();
        i.putExtra("keyword", keyword);
        searchFragment.setResult(Activity.RESULT_OK, i);
        // Uses the controller created in SearchFragment.onCreateView.
        searchFragment.suggestController.hideKeyboard();
        FragmentNavigator.getInstance().goBack();
    }

}
