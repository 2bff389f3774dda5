/*
 * One tab in a TabIndicatorLayout, built from a Tab's custom view, or from its icon and text.
 * updateTabContent rebuilds the children whenever the Tab changes. A long press shows the content
 * description as a toast when the tab has no text. onMeasure caps the width at the owner's
 * tabMaxWidth.
 */
package com.lorrotia.internal.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import lorrotia.app.Tab;

class TabView extends LinearLayout implements View.OnLongClickListener {
	private Tab info;
	final TabIndicatorLayout owner;
	private TextView label;
	private ImageView icon;
	private View customView;

	/**
	 * A custom view takes precedence over the icon and text. Icon and label views are created on
	 * first need and afterwards only hidden and cleared, never removed.
	 */
	public void updateTabContent() {
		Tab tab = info;
		final View custom = tab.getCustomView();
		if (custom != null) {
			final ViewParent customParent = custom.getParent();
			// The custom view is detached from any other parent first, because a view can have
			// only one parent.
			if (customParent != this) {
				if (customParent != null)
					((ViewGroup) customParent).removeView(custom);
				if (customView != null)
					removeView(customView);
				addView(custom);
			}
			customView = custom;
			if (label != null)
				label.setVisibility(GONE);
			if (icon != null) {
				icon.setVisibility(GONE);
				icon.setImageDrawable(null);
			}
		} else {
			if (customView != null) {
				removeView(customView);
				customView = null;
			}

			final Drawable iconDrawable = tab.getIcon();
			final CharSequence text = tab.getText();

			if (iconDrawable != null) {
				if (icon == null) {
					final ImageView iconView = new ImageView(getContext());
					final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.CENTER_VERTICAL;
					iconView.setLayoutParams(lp);
					// Inserting at index 0 keeps the icon ahead of the label.
					addView(iconView, 0);
					icon = iconView;
				}
				icon.setImageDrawable(iconDrawable);
				icon.setVisibility(VISIBLE);
			} else if (icon != null) {
				icon.setVisibility(GONE);
				icon.setImageDrawable(null);
			}

			final boolean hasText = !TextUtils.isEmpty(text);
			if (hasText) {
				if (label == null) {
					final TextView textView = new TextView(getContext(), null,
							android.R.attr.actionBarTabTextStyle);
					textView.setEllipsize(TextUtils.TruncateAt.END);
					final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
					lp.gravity = Gravity.CENTER_VERTICAL;
					textView.setLayoutParams(lp);
					addView(textView);
					label = textView;
				}
				label.setText(text);
				label.setVisibility(VISIBLE);
			} else if (label != null) {
				label.setVisibility(GONE);
				label.setText(null);
			}

			if (icon != null) {
				icon.setContentDescription(tab.getContentDescription());
			}
			// The long-press toast is only enabled when there is no text but a content
			// description; otherwise long-clicks are switched off.
			if (!hasText && !TextUtils.isEmpty(tab.getContentDescription())) {
				setOnLongClickListener(this);
			} else {
				setOnLongClickListener(null);
				setLongClickable(false);
			}
		}
	}

	public TabView(TabIndicatorLayout owner, Context context, Tab tabInfo,
			boolean forAdapter) {
		super(context, null, android.R.attr.actionBarTabStyle);
		this.owner = owner;
		this.info = tabInfo;
		// List rows align to the start, while bar tabs centre their content.
		if (forAdapter) {
			setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
		} else {
			setGravity(Gravity.CENTER);
		}
		updateTabContent();
	}

	public void setTabInfo(Tab info2) {
		this.info = info2;
		updateTabContent();
	}

	public Tab getTabInfo() {
		return this.info;
	}

	@Override
	public boolean onLongClick(View v) {
		final int[] screenPos = new int[2];
		getLocationOnScreen(screenPos);

		final Context context = getContext();
		final int width = getWidth();
		final int height = getHeight();
		final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		// The horizontal offset centres the toast on the tab relative to the screen's centre. For
		// example, a tab at x=600 with width 200 on a 1080 px screen gives 700 - 540 = 160.
		Toast cheatSheet = Toast.makeText(context, info.getContentDescription(),
				Toast.LENGTH_SHORT);
		// Show under the tab
		cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
				(screenPos[0] + width / 2) - screenWidth / 2, height);
		cheatSheet.show();
		// Returning true consumes the long press.
		return true;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec_tab) {
		// Cap the width at the owner's maximum tab width.

		super.onMeasure(widthMeasureSpec, heightMeasureSpec_tab);
		final int w = getMeasuredWidth();
		// getMeasuredWidth holds this pass's unconstrained result. A tab measured wider than
		// tabMaxWidth is forced to exactly that width, and other tabs keep the incoming spec.
		final int widthMeasureSpec_tab = owner.tabMaxWidth > 0
				&& getMeasuredWidth() > owner.tabMaxWidth ? MeasureSpec
						.makeMeasureSpec(owner.tabMaxWidth, MeasureSpec.EXACTLY)
						: widthMeasureSpec;

		super.onMeasure(widthMeasureSpec_tab, heightMeasureSpec_tab);
	}
}
