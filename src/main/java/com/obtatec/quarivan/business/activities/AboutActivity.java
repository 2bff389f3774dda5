/*
 * Shows the about screen: an action bar with a title and an up button, the shared app background
 * drawable, a bottom bar image, the app version with its last dot-separated part dropped, and a
 * rights notice whose links can be tapped. All setup runs once in onCreate, and showVersion fills
 * the formatted about_version string with the version that PackageUtils reports.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.framework.util.PackageUtils;

public class AboutActivity extends ChineseEvnvironmentActivity {
    private LinearLayout contentLayout;
    private RelativeLayout bottomLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        AmigoActionBar actionBar = getAmigoActionBar();
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.quarivan);
        setContentView(R.layout.activity_about);
        contentLayout = (LinearLayout) findViewById(R.id.root_view);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        bottomLayout = (RelativeLayout) findViewById(R.id.bottom_view);
        bottomLayout.setBackgroundResource(R.drawable.quarivan_bottombar_bg);
        // contentLayout has to be assigned before this call, because showVersion looks up
        // tx_version inside it.
        showVersion(contentLayout);
        ((TextView) findViewById(R.id.ami_all_rights_reserved)).setMovementMethod(LinkMovementMethod.getInstance());
    }
    
    private void showVersion(View rootView) {
        TextView version = (TextView) rootView.findViewById(R.id.tx_version);
        String oldVersion = PackageUtils.getAppVersion();
        String occurrence = ".";
        // The version is cut at its last dot, so "3.2.1" becomes "3.2". The version string must
        // contain a dot, or subSequence is given a negative end.
        String realVersion = oldVersion.subSequence(0, oldVersion.lastIndexOf(occurrence)).toString();
        version.setText(String.format(getResources().getString(R.string.about_version), realVersion)
                .toUpperCase());
    }
    
}
