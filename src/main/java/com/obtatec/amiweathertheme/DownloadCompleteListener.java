/*
 * Extraction callback registered by ThemeActivity. It always closes the progress dialog opened
 * before extractTheme. On success it previews the extracted folder; on failure it shows a
 * decode-failed toast.
 */
package com.obtatec.amiweathertheme;

import android.widget.Toast;

import com.obtatec.amiweathertheme.download.ExtractListener;

class DownloadCompleteListener implements ExtractListener {
    
    final ThemeActivity activity;

    DownloadCompleteListener(ThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExtracted(boolean success, String dir) {
        activity.dismissProgressDialog();
        if (success) {
            activity.openPreview(dir);
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.theme_decode_failed),
                    Toast.LENGTH_SHORT).show();
        }
        
    }
};
