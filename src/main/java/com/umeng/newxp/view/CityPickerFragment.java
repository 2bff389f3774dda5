/*
 * Fragment that inflates the city picker layout and gives its action bar a back action and a fixed
 * title. It then hands itself to the embedded UMCityView as listener, so the view can report the
 * chosen city back through this fragment.
 */
package com.umeng.newxp.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.BackActionItem;

public class CityPickerFragment extends BaseFragment {

    private UMCityView cityView;


    private void initViews() {
        ActionBar b = (ActionBar) rootView.findViewById(ViewIds.actionBar(getActivity()));
        b.addItem(new BackActionItem(this.getActivity(), this));
        b.setTitle("选择城市");
        cityView = (UMCityView) rootView.findViewById(ViewIds.cityView(getActivity()));
        cityView.setListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // rootView must be assigned before initViews, because initViews looks up the action bar
        // and the city view inside it.
        rootView = (FragmentViewBase) inflater.inflate(LayoutIds.cityPicker(getActivity()), null);
        initViews();

        return rootView;
    }
}
