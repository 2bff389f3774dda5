package com.umeng.newxp.view.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.umeng.common.ufp.net.ImageLoader;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.common.DisplayOptions;

import java.lang.reflect.Constructor;
import java.util.List;

/**
 * 墙上一页的推广列表，每行由给定的ViewHolder类建立并填写（如团购行TuangouItemHolder）。
 */
public class HolderAdapter extends BaseAdapter {
	private final Context context;
	private final List promoters;
	private final Class holderClass;
	private final AdConfig config;
	private final ImageLoader imageLoader;
	private final DisplayOptions options = new DisplayOptions();

	public HolderAdapter(Context context, List promoters, Class holderClass, AdConfig config) {
		this.context = context;
		this.promoters = promoters;
		this.holderClass = holderClass;
		this.config = config;
		this.imageLoader = new ImageLoader(context);
	}

	public int getCount() {
		return promoters.size();
	}

	public Object getItem(int position) {
		return promoters.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	private ViewHolder newHolder() {
		try {
			Constructor constructor = holderClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			return (ViewHolder) constructor.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("no holder " + holderClass, e);
		}
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = convertView != null && holderClass.isInstance(convertView.getTag())
				? (ViewHolder) convertView.getTag() : newHolder();
		View view = holder.getView(context);
		holder.bind((com.umeng.newxp.Promoter) promoters.get(position), imageLoader, position, config, options);
		return view;
	}
}
