package com.umeng.newxp.view.handler.umwall;

import android.support.v4.app.FragmentActivity;

import java.util.List;

/**
 * 推广墙页面。墙上已加载的各栏目在页面关闭后仍留着，下次打开时直接显示；beforeFinish在页面关闭前清掉它们。
 */
public class UMWall extends FragmentActivity {
	static List cachedItems;
	static List wallItems;

	public void beforeFinish() {
		cachedItems = null;
		wallItems = null;
	}
}
