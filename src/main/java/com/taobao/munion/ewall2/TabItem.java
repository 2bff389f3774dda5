/*
 * Holds a bottom tab's key, slot index, label and icon, plus its indicator view once it has been
 * added to a BottomTabView. setLabelAndIcon returns this, so creation and setup can chain in one
 * expression.
 */
package com.taobao.munion.ewall2;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TabItem {
	private int index;
	public TabItem(String key,int index){
		this.key=key;
		this.index=index;
	}
	public TabItem setLabelAndIcon(CharSequence label,Drawable icon){
		this.label = label;
		this.icon = icon;
		return this;
	}
	private String key;
	private CharSequence label;
	private Drawable icon;
	private View view;

	public String getKey() {
		return key;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public void setView(View view) {
		this.view = view;
	}
	public CharSequence getLabel() {
		return label;
	}
	public Drawable getIcon() {
		return icon;
	}
	public int getIndex() {
		return index;
	}
	public View getView() {
		return view;
	}
}
