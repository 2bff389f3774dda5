package com.umeng.newxp;

/**
 * 墙上一个栏目的展示模板：列表、网格、图片列表或瀑布流。
 */
public enum TemplateStyle {
	LIST, GRID, IMGLIST, WATERFALL
}
