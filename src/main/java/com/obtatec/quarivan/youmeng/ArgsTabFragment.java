/*
 * Fragment that TabPagerAdapter builds for every position after 0: it inflates the shared list
 * layout and hands the list, its container and a fixed type string to AdLoader.showAd.
 */
package com.obtatec.quarivan.youmeng;

import android.os.Bundle;
import android.support.v4.app.az;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtatec.quarivan.R;

public class ArgsTabFragment extends az {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.gionee_quarivan_youmeng_fragment, null);
        ListView list = (ListView) view.findViewById(R.id.listView);

        // The type string differs from FirstTabFragment's; the TAB argument bundle set by the
        // adapter is not read here.
        AdLoader.showAd(getActivity(), container, list, "57285");
        
        return view;
    }

}
