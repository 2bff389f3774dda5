/*
 * Search screen that hands its layout and suggestion handling to SuggestEditController. A chosen
 * suggestion goes to SearchSubmitListener, which returns it as this fragment's result.
 */
package com.taobao.munion.ewall2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.munion.common.SuggestEditController;
import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.umeng.common.ufp.ResourceHelper;

public class SearchFragment extends BaseFragment {
    
    /**
     * Created in onCreateView. onResume and SearchSubmitListener both rely on it being set.
     */
    SuggestEditController suggestController;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = (FragmentViewBase) inflater.inflate(
        		ResourceHelper.getInstance(getActivity()).getLayout("munion_search_suggest_fragment"), null);
        suggestController = new SuggestEditController(this, getActivity(), 
                fragmentView, 
                new SearchSubmitListener(this));
        return fragmentView;
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard each time the fragment resumes, which needs onCreateView to have run
        // first.
        suggestController.showKeyboard();
    }

}
