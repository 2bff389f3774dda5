/*
 * Fragment for the first ad tab: it inflates the list layout without a parent, then asks AdHelper
 * to fill the container and list using its fixed slot id.
 */
package com.obtatec.quarivan.youmeng;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtatec.quarivan.R;

public class AdListFragment extends Fragment {

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.xp_layout, null);
		ListView listView = (ListView) view.findViewById(R.id.xp_listview);
		
		AdHelper.loadAd(getActivity(), container, listView, "YOUR_XP_SLOT_ID_1");
		return view;
	}

}
