/*
 * A horizontal bar of equal-width tab slots that starts with five blank placeholder views, each of
 * which addTab replaces with an inflated indicator bound to a TabItem's icon and label. Tabs are
 * kept in a map by key, so later update, show and hide calls look up the stored item and reach its
 * view. Each indicator is tagged with its key, and a click hands that key to the registered
 * TabClickListener.
 */
package com.taobao.munion.ewall2;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.munion.res.ResourceUtil;

import java.util.Map;
import java.util.TreeMap;

public class BottomTabView extends LinearLayout implements View.OnClickListener {
	TabClickListener tabClickListener;
	private static final int TAB_COUNT = 5;
	Map tabs;
	public BottomTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The map is keyed by tab key. The lookup methods below require a tab with the same key to
		// have been added first; with no entry, get returns null and getView throws.
		tabs= new TreeMap();
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setOrientation(HORIZONTAL);
		// The placeholders reserve five slots, so addTab can remove and replace a slot by index;
		// valid indexes are 0 to 4.
		for(int i=0;i<TAB_COUNT;i++){
			addPlaceholderTab(i);
		}
	}

	private void addPlaceholderTab(int i) {
		View v=new View(getContext());
		LayoutParams lp=new LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp.weight=1;
		addView(v,i,lp);
		
	}

	public void hideTab(int index) {
		// Acts on whatever child sits at the position, placeholder or indicator. INVISIBLE keeps
		// the slot's width, so the other tabs don't shift.
		View child = getChildAt(index);
		if (child != null) {
			child.setVisibility(View.INVISIBLE);
		}
	}

	public void setTabClickListener(TabClickListener tabClickListener) {
		this.tabClickListener = tabClickListener;
	}

	public void updateTab(TabItem tabItem) {
		// Only the passed item's key is used. Its icon and label are then bound onto the view
		// stored with the earlier item.
		TabItem item = (TabItem) tabs.get(tabItem.getKey());
		View v = item.getView();
		if (v != null) {
			bindTabView(tabItem, v);
		}
	}

	public void bindTabView(TabItem item, View v) {
		ImageView ivIcon = (ImageView) v.findViewById(ResourceUtil.getId("icon"));
		// A null icon leaves the current drawable in place, while an empty or null label hides the
		// text view entirely.
		if (item.getIcon() != null) {
			ivIcon.setImageDrawable(item.getIcon());
		}
		TextView tvLabel = (TextView) v.findViewById(ResourceUtil.getId("label"));
		if (!TextUtils.isEmpty(item.getLabel())) {
			tvLabel.setText(item.getLabel());
			tvLabel.setVisibility(VISIBLE);
		} else {
			tvLabel.setVisibility(GONE);
		}
	}

	public void showTab(int index) {
		View child = getChildAt(index);
		if (child != null) {
			child.setVisibility(View.VISIBLE);
		}
	}

	public void hideTabItem(TabItem tabItem) {
		TabItem item = (TabItem) tabs.get(tabItem.getKey());
		View v = item.getView();
		if (v != null) {
			v.setVisibility(View.INVISIBLE);
		}
	}

	public void showTabItem(TabItem tabItem) {
		TabItem item = (TabItem) tabs.get(tabItem.getKey());
		View v = item.getView();
		if (v != null) {
			v.setVisibility(View.VISIBLE);
		}
	}

	public void addTab(TabItem tabItem) {
		// The view is inflated with no parent, so the weighted layout params built below decide
		// its size.
		View v = inflate(getContext(), ResourceUtil.getLayout("munion_tabwidget_indicator"), null);
		v.setTag(tabItem.getKey());
		tabItem.setView(v);
		tabs.put(tabItem.getKey(), tabItem);
		bindTabView(tabItem, v);
		v.setOnClickListener(this);
		LayoutParams lp=new LayoutParams(0, LayoutParams.MATCH_PARENT);
		lp.weight=1;
		
		// Replace the placeholder at the tab's position
		removeViewAt(tabItem.getIndex());
		addView(v,tabItem.getIndex(),lp);
	}

	@Override
	public void onClick(View v) {
		if (tabClickListener != null) {
			// The tag set in addTab is the key, so the listener receives the same key the TabItem
			// was added under.
			String key = (String) v.getTag();
			tabClickListener.onTabSelected(key);
		}
	}

}
