/*
 * Click handler that opens SearchSuggestFragment with request code 1, naming the MainFragment as
 * the fragment that receives its result.
 */
package com.taobao.munion.ewall2;

import android.view.View;

import com.taobao.munion.common.fragment.FragmentNavigator;

class OpenListClickListener implements View.OnClickListener
{
	final MainFragment fragment;
	
	OpenListClickListener(MainFragment mainFragment)
	{
		this.fragment=mainFragment;
	}

	@Override
	public void onClick(View v)
	{
		FragmentNavigator.getInstance().pushFragment(SearchSuggestFragment.class.getName(), 1, fragment);
	}
}
