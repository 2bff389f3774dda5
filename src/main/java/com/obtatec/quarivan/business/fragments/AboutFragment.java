/*
 * Builds an about screen from a layout resource id passed in the fragment arguments. newInstance
 * stores the id, onCreate reads it back, and onCreateView inflates that layout. onCreateView then
 * makes the company line a clickable link span, writes a shortened version string, and shows a
 * debug label when auto refresh is disabled. The two private helpers look views up in the inflated
 * root, so they can only run after inflation.
 */
package com.obtatec.quarivan.business.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.framework.TextUrlSpan;
import com.obtatec.framework.util.PackageUtils;

public class AboutFragment extends Fragment {
    private static final String ARG_ID = "id";
    private int layoutId;
    private Context mContext;

    /**
     * This only ever makes debug_text visible; when auto refresh is enabled, the view keeps
     * whatever visibility the layout gives it.
     */
    private void setDebugViewVisibility(View root) {
        TextView TextView = (TextView) root.findViewById(R.id.debug_text);
        if (AppConfig.isAutoRefreshDisabled()) {
            TextView.setVisibility(View.VISIBLE);
        }
    }

    private void setVersionText(View root) {
        TextView TextView = (TextView) root.findViewById(R.id.version_number);
        String currentVersion = PackageUtils.getAppVersion();
        String version = currentVersion;
        // Cuts the version at its last dot, so "2.4.17" becomes "2.4". A version with no dot, or a
        // null version, is passed to the format unchanged.
        if (currentVersion != null && currentVersion.lastIndexOf(".") >= 0) {
            version = currentVersion.subSequence(0,
                    currentVersion.lastIndexOf(".")).toString();
        }
        TextView.setText(String.format(getResources().getString(
                R.string.about_version_number), version).toUpperCase());
    }

    public static final AboutFragment newInstance(int layoutId) {
        AboutFragment instance = new AboutFragment();
        Bundle arguments = new Bundle(1);
        arguments.putInt(ARG_ID, layoutId);
        instance.setArguments(arguments);
        return instance;
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getArguments() is only filled for instances made through newInstance; without it this
        // line fails with a NullPointerException.
        layoutId = getArguments().getInt(ARG_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle bundle) {
        ViewGroup root = (ViewGroup) inflater.inflate(layoutId, container,
                false);
        mContext = root.getContext();
        TextView companyTextView = (TextView) root
                .findViewById(R.id.description);
        // This one string feeds both the link target and the shown text. For "Site：abc.com." the
        // URL becomes "abc.com". With no colon, indexOf returns -1, so the URL starts at index 0.
        String companyText = mContext.getString(R.string.company_name);
        // the link text follows the full-width colon and drops the last character
        String url = companyText.substring(companyText.indexOf("\uff1a") + 1, companyText.length() - 1);
        SpannableString sp = new SpannableString(companyText);
        // The span always starts at index 5, wherever the colon is, so the text must be at least
        // five characters long or setSpan throws.
        sp.setSpan(new TextUrlSpan(url,mContext), 5, companyText.length(),
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        companyTextView.setText(sp);
        // Without LinkMovementMethod the span is only drawn and taps never reach it.
        companyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        setVersionText(root);
        setDebugViewVisibility(root);
        return root;
    }
}
