package com.umeng.newxp.view.common.actionbar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.newxp.view.UMCity;

/**
 * 标题栏上显示所选团购城市的项，点它打开城市选择。
 */
public class CityItem extends BaseActionItem {
	private final Activity activity;

	public CityItem(Activity activity, View view) {
		super(view, true);
		this.activity = activity;
	}

	public void setCityName(String city) {
		TextView text = findText(getView());
		if (text != null) {
			text.setText(city);
		}
	}

	private static TextView findText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView text = findText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}

	public void performAction(View view) {
		activity.startActivity(new Intent(activity, UMCity.class));
	}
}
