package com.umeng.newxp;

/**
 * 墙上一个栏目的内容来源：应用推广、淘宝商品或团购。
 */
public enum ItemCategory {
	APP, TB_ITEM, TUAN
}
