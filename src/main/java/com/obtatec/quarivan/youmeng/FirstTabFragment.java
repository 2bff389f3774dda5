/*
 * Fragment that TabPagerAdapter builds for position 0: it inflates the shared list layout and
 * hands the list, its container and a fixed type string to AdLoader.showAd.
 */
package com.obtatec.quarivan.youmeng;

import android.os.Bundle;
import android.support.v4.app.az;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obtatec.quarivan.R;

public class FirstTabFragment extends az {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        
        View view = inflater.inflate(R.layout.gionee_quarivan_youmeng_fragment, null);
        ListView list = (ListView) view.findViewById(R.id.listView);
        
        // The container passed on is the fragment's parent view group, while the inflated view
        // itself has no parent yet.
        AdLoader.showAd(getActivity(), container, list, "56128");
        
        return view;
    }

}
