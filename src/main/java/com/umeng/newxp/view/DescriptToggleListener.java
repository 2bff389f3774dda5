/*
 * Click handler that switches the detail screen's description between three lines and unlimited
 * lines. It also swaps the toggle label between the expand and collapse texts and requests a new
 * layout.
 */
package com.umeng.newxp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.common.logging.UfpLogger;

class DescriptToggleListener implements View.OnClickListener {
    final UMDetail detail;
    final TextView toggleView;
    /**
     * Taken from the layout params on the first click only, while it is still zero.
     */
    int originalHeight;
    int collapsedLines;
    boolean expanded;

    DescriptToggleListener(UMDetail activity, TextView onoffToggle) {
        detail = activity;
        toggleView = onoffToggle;
        collapsedLines = 3;
        expanded = false;
    }

    @Override
    public void onClick(View v) {

        ViewGroup.LayoutParams params = this.detail.descriptionView.getLayoutParams();
        if (originalHeight == 0) {
            originalHeight = params.height;
        }
        // A description shorter than collapsedLines ignores clicks; e.g. a two-line text with
        // collapsedLines 3 never toggles.
        if (collapsedLines <= detail.descriptionView.getLineCount()) {

            if (expanded) {
                // expanded starts as false, so the first click that passes the check expands the
                // text.
                detail.descriptionView.setMaxLines(collapsedLines);
                expanded = false;


                toggleView.setText(detail.context.getText(com.umeng.newxp.res.StringIds.expandText(detail.context)));
            } else {
                detail.descriptionView.setMaxLines(Integer.MAX_VALUE);
                expanded = true;


                toggleView.setText(detail.context.getText(com.umeng.newxp.res.StringIds.collapseText(detail.context)));
            }

            UfpLogger.debug(UMDetail.TAG, "descript text view has changed height.[" + params.height + "]");
            // requestLayout makes the parent measure again under the new line limit.
            detail.descriptionView.requestLayout();
        }
    }
}
