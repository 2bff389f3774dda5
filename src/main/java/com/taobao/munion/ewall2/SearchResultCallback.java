/*
 * When a suggestion is picked, this sends it back as the keyword extra with RESULT_OK, dismisses
 * the suggestion helper and pops SearchSuggestFragment off the stack.
 */
package com.taobao.munion.ewall2;

import android.app.Activity;
import android.content.Intent;

import com.taobao.munion.common.OnQueryListener;
import com.taobao.munion.common.fragment.FragmentNavigator;

class SearchResultCallback implements OnQueryListener{
	final SearchSuggestFragment wall;
	SearchResultCallback(SearchSuggestFragment wall) {
		this.wall = wall ; 
	}
	@Override
	public void onQuerySelected(String query) {
		Intent intent = new Intent();
		intent.putExtra("keyword", query);
		// setResult is called before popFragment, so the result is recorded while the fragment is
		// still on the stack.
		wall.setResult(Activity.RESULT_OK, intent);
		wall.suggestHelper.dismiss();
		FragmentNavigator.getInstance().popFragment();
		
	}

}
