package com.umeng.newxp.model;

/**
 * 栏目的标记：CITY的栏目按城市取内容，标题栏上显示所选城市。
 */
public enum TabFlag {
	CITY
}
