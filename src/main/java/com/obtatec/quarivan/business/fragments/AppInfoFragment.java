/*
 * Shows an app info page whose layout resource id comes from the fragment arguments: newInstance
 * stores the id, onCreate reads it, and onCreateView inflates it. The inflated view gets a
 * clickable website link built from a string resource, a version label and, in debug mode, a debug
 * label.
 */
package com.obtatec.quarivan.business.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.FeatureFlags;
import com.obtatec.framework.TextUrlSpan;
import com.obtatec.framework.util.PackageUtils;

public class AppInfoFragment extends Fragment {
    private static final String ARG_ID = "id";
    private int layoutId;
    private Context mContext;

    /**
     * Drops the last dot-separated part of the version name before formatting, e.g. "V2.1.3"
     * becomes "V2.1". It then fills setting_item_version and uppercases the whole text.
     */
    private void setVersionText(View view) {
        TextView text = (TextView) view.findViewById(R.id.app_version_id);
        String versionName = PackageUtils.getVersionName();
        int index = versionName == null ? -1 : versionName.lastIndexOf(".");
        if (index >= 0) {
            versionName = versionName.subSequence(0, index).toString();
        }
        text.setText(String.format(getResources()
                .getString(R.string.setting_item_version), versionName).toUpperCase());
    }

    private void showDebugLabel(View view) {
        TextView debugTip = (TextView) view.findViewById(R.id.debug_label);

        // The label is only ever made visible here and never hidden, so its hidden state has to
        // come from the layout.
        if (FeatureFlags.isTestMode()) {
            debugTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Use this rather than the constructor, so the layout id is kept in the arguments Bundle when
     * the fragment is recreated.
     */
    public static final AppInfoFragment newInstance(int id) {
        AppInfoFragment fragment = new AppInfoFragment();
        Bundle args = new Bundle(1);
        args.putInt(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        layoutId = args.getInt(ARG_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup view = (ViewGroup) inflater.inflate(layoutId, container, false);
        mContext = view.getContext();
        TextView first = (TextView) view.findViewById(R.id.app_infos);
        final String text = mContext.getString(R.string.app_info_list_item_website);
        // The link target is everything after the full-width colon, up to but not including the
        // last character, e.g. "Site：abc." gives "abc".
        int colonIndex = text.indexOf("：");
        final String href = text.substring(colonIndex + 1, text.length() - 1);
        SpannableString linkedText = new SpannableString(text);

        // The span starts at fixed offset 5 and runs to the end of the text, whatever position the
        // colon was found at.
        linkedText.setSpan(new TextUrlSpan(href, mContext), 5, text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        first.setText(linkedText);
        // LinkMovementMethod lets the span respond to taps.
        first.setMovementMethod(LinkMovementMethod.getInstance());

        setVersionText(view);

        showDebugLabel(view);

        return view;
    }
}
