package com.umeng.newxp.common;

/**
 * 墙上各行的显示选项：加载图片时交给ImageLoader的选项。
 */
public class DisplayOptions {
	public Object imageOptions;
}
