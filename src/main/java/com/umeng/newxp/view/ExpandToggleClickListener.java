/*
 * Click listener that switches a UMDetail description between three visible lines and unlimited
 * lines. It also sets a separate label view to the matching expand or collapse text and asks for a
 * new layout.
 */
package com.umeng.newxp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

class ExpandToggleClickListener implements View.OnClickListener {
	final TextView textView;
	final UMDetail detail;
	int savedHeight;
	int collapsedLines;
	boolean expanded;

	ExpandToggleClickListener(UMDetail detail, TextView descriptionView) {
		this.detail = detail;
		textView = descriptionView;
		collapsedLines = 3;
		expanded = false;
	}

	@Override
	public void onClick(View v) {
		ViewGroup.LayoutParams layoutParams = detail.descriptionView.getLayoutParams();

		// Only the first click records the height, since zero means nothing has been saved yet.
		if (savedHeight == 0) {
			savedHeight = layoutParams.height;
		}

		// Clicks on descriptions shorter than three lines do nothing, so neither the line limit
		// nor the label changes.
		if (3 <= detail.descriptionView.getLineCount()) {
			if (expanded) {
				detail.descriptionView.setMaxLines(collapsedLines);
				expanded = false;
				textView.setText(detail.context
						.getText(com.umeng.newxp.res.Strings.expandLabel(detail.context)));
			} else {
				detail.descriptionView.setMaxLines(Integer.MAX_VALUE);
				expanded = true;
				textView.setText(detail.context
						.getText(com.umeng.newxp.res.Strings.collapseLabel(detail.context)));
			}

			com.umeng.common.ufp.Logger
					.log(UMDetail.TAG,
							"descript text view has changed height.["
									+ layoutParams.height + "]");
			detail.descriptionView.requestLayout();
		}
	}
}
