/*
 * Fragment that TabPagerAdapter uses for every tab after the first; it inflates the list layout
 * without a parent and has AdHelper fill the container and list with its own slot id.
 */
package com.obtatec.quarivan.youmeng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtatec.quarivan.R;

public class AdTabFragment extends Fragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.xp_layout, null);
		ListView listView = (ListView) view.findViewById(R.id.xp_listview);
		AdHelper.loadAd(getActivity(), container, listView, "YOUR_XP_SLOT_ID_2");
		return view;
	}

}
