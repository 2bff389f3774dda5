/*
 * A clickable frame layout for fragment-style screens that finds an action bar among its children
 * by the resource id name munion_actionbar. It then sets that bar's title, optional left and right
 * items and click listener. Both configureActionBar overloads look the bar up and store it. The
 * later setters act only on the stored bar, so they do nothing until a configure call has found
 * one.
 */
package com.taobao.munion.common.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.view.common.actionbar.ActionBar;
import com.umeng.newxp.view.common.actionbar.ActionItem;

public class FragmentViewBase extends FrameLayout{
	/**
	 * Null until a configureActionBar call finds the bar, and looked up again on each such call,
	 * possibly becoming null.
	 */
	protected ActionBar actionBar;
	public FragmentViewBase(Context context) {
		this(context, null);
	}
	
	public FragmentViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// A clickable view consumes touches, so touches on this view do not reach views behind it.
		setClickable(true);
	}
	
	public void configureActionBar(int titleRes, ActionItem left, ActionItem right, View.OnClickListener listener) {
		actionBar = (ActionBar) findViewById(ResourceHelper.getInstance(getContext()).getId("munion_actionbar"));
		if (actionBar != null) {
			actionBar.setTitle(titleRes);
			if (left != null) {
				actionBar.setLeftItem(left);
			}
			
			if (right != null) {
				actionBar.addItem(right);
				actionBar.setRightItem(right);
			}
			
			actionBar.setOnActionClickListener(listener);
		}
	}
	
	public void configureActionBar(String title, ActionItem left, ActionItem right, View.OnClickListener listener) {
		actionBar = (ActionBar) findViewById(ResourceHelper.getInstance(getContext()).getId("munion_actionbar"));
		if (actionBar != null) {
			actionBar.setTitle(title);
			if (left != null) {
				actionBar.setLeftItem(left);
			}
			
			if (right != null) {
				actionBar.addItem(right);
				actionBar.setRightItem(right);
			}
			
			actionBar.setOnActionClickListener(listener);
		}
	}
	
	public void setActionItemAt(ActionItem item, int position) {
		if (actionBar != null) {
			actionBar.setItemAt(item, position);
		}
	}
	
	public void setActionBarVisible(boolean visible) {
		if (actionBar != null) {
			actionBar.setVisible(visible);
		}
	}
	
	public void setActionBarTitle(String text) {
		if (actionBar != null) {
			actionBar.setTitle(text);
		}
	}
	
	public void setActionBarSubtitle(String text) {
		if (actionBar != null) {
			actionBar.setSubtitle(text);
		}
	}
}
