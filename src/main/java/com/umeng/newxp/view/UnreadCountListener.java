/*
 * Result callback that turns an unread count into the PromoterView's tips badge: zero shows a
 * plain new-tips icon, a positive count shows the number on a badge background, and a negative
 * value hides the tips view.
 */
package com.umeng.newxp.view;

import android.view.View;

import com.umeng.common.logging.UfpLogger;
import com.umeng.newxp.res.DrawableIds;
import com.umeng.newxp.b.ResultCallback;

class UnreadCountListener implements ResultCallback {
    final PromoterView host;

    UnreadCountListener(PromoterView host) {
        this.host = host;
    }

    /**
     * Example: unRead 5 clears the icon and shows "5" on the badge, while -1, as sent after the
     * promoters are opened, hides the tips. Any exception while updating the views is logged under
     * the host's tag and does not propagate.
     */
    public void onResult(int unRead) {
        try {
            if (unRead == 0) {
                host.tipsView.setVisibility(View.VISIBLE);
                host.tipsImage.setImageResource(DrawableIds.newTipsIcon(host.context));
                host.tipsText.setText("");
                host.tipsText.setBackgroundDrawable(null);
            } else if (unRead > 0) {
                host.tipsImage.setImageDrawable(null);
                host.tipsText.setBackgroundResource(DrawableIds.newTipsBadge(host.context));
                host.tipsText.setText(unRead + "");
                host.tipsView.setVisibility(View.VISIBLE);
            } else {
                host.tipsView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            UfpLogger.errorWithException(host.tag, "", e);
        }
    }
}
