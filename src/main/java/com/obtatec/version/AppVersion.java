package com.obtatec.version;

/**
 * 版本定义类
 */
public final class AppVersion {	
	// 应用的内部版本号
	public static final int versionCode = 20200025;
	
	// 发布版本名称
	public static final String versionName = "2.2.0.y";
	
}
