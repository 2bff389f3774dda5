/*
 * Displays a version screen whose layout resource the caller chooses. newInstance stores the
 * layout id in the arguments and onCreate reads it back. onCreateView then inflates that layout,
 * makes links in version_detail clickable, writes the trimmed app version into version_title and,
 * on alternate builds, shows lblContinuous.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.BuildFlags;
import com.obtatec.framework.device.PackageUtils;

public class VersionInfoFragment extends Fragment {
    
    private static final String ARG_ID = "id";
    
    private int layoutRes;
    
    /**
     * onCreate reads the layout id only from the arguments set here, so instances need to come
     * from this factory.
     */
    public static final VersionInfoFragment newInstance(final int resId) {
        
        final VersionInfoFragment fragment = new VersionInfoFragment();
        final Bundle args = new Bundle(1);
        args.putInt(ARG_ID, resId);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle args = getArguments();
        layoutRes = args.getInt(ARG_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        // The layout is inflated without attaching it to container; the returned view is what
        // onCreateView hands back.
        ViewGroup layout = (ViewGroup) inflater.inflate(layoutRes, container, false);
        
        TextView versionDetail = (TextView) layout.findViewById(R.id.version_detail);
        // LinkMovementMethod lets link spans in the version_detail text respond to taps.
        versionDetail.setMovementMethod(LinkMovementMethod.getInstance());
        
        setVersionText(layout);
        showOptionalLabel(layout);
        return layout;
    }

    @Override
    public View getView() {
        return super.getView();
    }
    
    private void showOptionalLabel(View layout){
    	TextView continuousUpdate = (TextView) layout.findViewById(R.id.lblContinuous);
    	// lblContinuous is only ever made visible here; on other builds it keeps whatever
    	// visibility the layout declares.
    	if(BuildFlags.isAlternateBuild()){
    		continuousUpdate.setVisibility(View.VISIBLE);
    	}
    }
    
    private void setVersionText(View layout) {
        
        final TextView version = (TextView) layout.findViewById(R.id.version_title);
        
        String versionStr = PackageUtils.getAppVersion();
        if (versionStr != null && versionStr.lastIndexOf(".") >= 0) {
            versionStr = versionStr.subSequence(0, versionStr.lastIndexOf(".")).toString();
        }
        
        // The trimmed version fills the placeholder of the version_title format string, and the
        // whole result is upper-cased.
        String msg = String.format(getResources().getString(R.string.version_title), 
                versionStr).toUpperCase();
        version.setText(msg);
    }
}
