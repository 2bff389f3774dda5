/*
 * Contract for an object that listens for ViewPager page changes and drives a bound pager: binding
 * it, jumping to or selecting a page, refreshing after data changes, and adding more listeners.
 */
package com.umeng.newxp.view.handler.ewall;

import android.support.v4.view.ViewPager;

public interface PagerBridge extends ViewPager.OnPageChangeListener{
	
	/**
	 * 绑定一个ViewPager
	 */
	void bindPager(ViewPager pager);
	
	/**
	 * 切换视图到目标页面
	 */
	void setCurrentItem(final int index);
	
	/**
	 * 数据改变之后通知视图更新
	 */
	void notifyDataSetChanged();
	
	/**
	 * 选中页面
	 */
	void selectPage(ViewPager pager,int position);
	
	/**
	 * 增加页面变换侦听
	 */
	void addPageListener(ViewPager.OnPageChangeListener listener);
	
}
