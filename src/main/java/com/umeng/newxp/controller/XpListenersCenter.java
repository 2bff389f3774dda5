package com.umeng.newxp.controller;

/**
 * 推广界面回调用到的类型：推广的动作类型（打开、下载、浏览、电话、新）、绑定方式与展示状态。
 */
public class XpListenersCenter {

	/** 一条推广点击后的动作，决定动作按钮的样式。 */
	public enum FitType {
		OPEN, DOWNLOAD, BROWSE, PHONE, NEW
	}

	public enum BindMode {
	}

	public enum STATUS {
	}
}
