/*
 * Click handler that pushes SearchSuggestFragment onto the navigator's stack with request code 1,
 * naming the MainFragment as the fragment that receives its result.
 */
package com.taobao.munion.ewall2;

import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;

class OpenWallClickListener implements View.OnClickListener
{
	final MainFragment fragment;

	OpenWallClickListener(MainFragment mainFragment)
	{
		this.fragment=mainFragment;
	}

	@Override
	public void onClick(View v)
	{
		// open the search page with request code 1
		FragmentNavigator.getInstance().pushFragment(SearchSuggestFragment.class.getName(), 1, fragment);
	}
}
