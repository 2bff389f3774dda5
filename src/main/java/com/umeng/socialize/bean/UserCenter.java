package com.umeng.socialize.bean;

import java.util.List;

/**
 * 用户中心：已绑定的各平台账号及默认账号。
 */
public class UserCenter {
	public List accounts;
	public SnsAccount defaultAccount;
}
