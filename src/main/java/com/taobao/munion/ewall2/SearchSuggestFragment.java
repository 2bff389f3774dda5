/*
 * A fragment that inflates the search suggestion layout and hands it to a SearchBarController,
 * whose results go to a SearchResultCallback bound to this fragment. Each resume shows the
 * keyboard through that controller, so onCreateView must already have built it.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.SearchBarController;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.umeng.common.ufp.ResourceHelper;

public class SearchSuggestFragment extends BaseFragment {

	SearchBarController suggestHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView = (FragmentViewBase) inflater.inflate(ResourceHelper.getInstance(getActivity()).getLayout("munion_search_suggest_fragment"), null);
		suggestHelper = new SearchBarController(this, this.getActivity(), contentView, new SearchResultCallback(this));
		return contentView;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		suggestHelper.showKeyboard();
	}

}
