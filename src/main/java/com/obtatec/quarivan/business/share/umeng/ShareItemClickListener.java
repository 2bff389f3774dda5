/*
 * Handles a tap in the share grid. It reads the tapped row's map, records its name on the dialog,
 * and dispatches to a share method by the icon resource id. It then logs a statistics event and
 * dismisses the dialog.
 */
package com.obtatec.quarivan.business.share.umeng;

import android.view.View;
import android.widget.AdapterView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.stats.ShareConstants;
import com.obtatec.quarivan.stats.StatTracker;

import java.util.HashMap;

class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareDialog dialog;

    ShareItemClickListener(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is the HashMap built in ShareDialog.init, so "Icon" holds an Integer and
        // "statistics" holds a String.
        HashMap tempHashMap = (HashMap) parent.getItemAtPosition(position);
        int imageIndex = ((Integer) tempHashMap.get("Icon")).intValue();
        // This must be set before the share call, because ShareResultListener reads it in its
        // constructor inside shareWithMedia.
        dialog.selectedAppName = ((String) tempHashMap.get("AppName"));

        // Caching on the dialog's view is disabled and shareController.getConfig().resetShareOptions() is called before
        // any platform is chosen, so both happen on every tap.
        dialog.mView.setDrawingCacheEnabled(false);
        dialog.shareController.getConfig().resetShareOptions();

        // The item's icon resource identifies the target platform
        switch (imageIndex) {
        case R.drawable.umeng_socialize_wechat:
            dialog.shareToWeixin();
            break;
        case R.drawable.umeng_socialize_wxcircle:
            dialog.shareToWeixinCircle();
            break;
        case R.drawable.umeng_socialize_qq_on:
            dialog.shareToQZone();
            break;
        case R.drawable.umeng_socialize_mobileqq_on:
            dialog.shareToQQ();
            break;
        case R.drawable.umeng_socialize_sina_on:
            dialog.shareToSinaWeibo();
            break;
        case R.drawable.umeng_socialize_tencent:
            dialog.shareToTencentWeibo();
            break;
        case R.drawable.umeng_socialize_renren_on:
            dialog.shareToRenren();
            break;
        case R.drawable.gn_share_icon_message:
            dialog.shareBySms();
            break;
        case R.drawable.gn_share_icon_more:
            dialog.shareViaSystem(dialog.mPath);
            break;
        }

        StatTracker.trackEventWithLabel(dialog.mContext, ShareConstants.SHARE_KEY,
                (String) tempHashMap.get("statistics"));

        // This runs after the share method returns, so the chooser or platform flow has already
        // been started when the grid closes.
        dialog.dialog.dismiss();
    }
}
