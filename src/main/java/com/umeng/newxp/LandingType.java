package com.umeng.newxp;

/**
 * 入口被点后的落地方式（数据服务的landingType）：推广墙、网页，或打开落地应用。
 */
public class LandingType {
	public static final int WALL = 0;
	public static final int WAP = 1;
	public static final int ALI = 2;
}
