package com.obtatec.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Browser;
import android.text.style.URLSpan;
import android.view.View;

public class TextUrlSpan extends URLSpan {

    private final String targetUrl;

    private Context mContext;

    public TextUrlSpan(String url, Context context) {
        super(url);
        // The prefix check is case-sensitive, and getURL still reports the unprefixed url given to
        // super.
        targetUrl = (url.startsWith("http://") || url.startsWith("https://")) ? url : "http://" + url;
        mContext = context;
    }

    @Override
    public void onClick(View widget) {
        Uri uri = Uri.parse(targetUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, mContext.getPackageName());
        // If nothing resolves, the click is silently ignored.
        if(mContext.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            try {
                mContext.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
            }
        }
    }
}
