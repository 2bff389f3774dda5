package com.umeng.newxp.view.handler.umwall;

/**
 * 墙的样式：普通的推广墙，或带搜索栏的电商墙。
 */
public enum WallType {
	DEFAULT_WALL, ELECTRICITY_WALL
}
