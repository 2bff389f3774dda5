/*
 * Mutable holder for one upgrade record; every field, including the version code, size and patch
 * flag, is kept as a String, so callers such as startDownload parse numbers themselves, and
 * toString lists all ten fields.
 */
package com.obtatec.quarivan.framework.appupgrade;

public final class AppVersionInfo {
	public String packageName;
	public String versionCode;
	public String versionName;
	public String releaseNote;
	public String fileName;
	public String modelName;
	public String md5;
	public String downloadPath;
	public String apkSize;
	public String isPatch;
	@Override
	public String toString() {
		return "AppVersionInfo [packageName=" + packageName + ", versionCode="
				+ versionCode + ", versionName=" + versionName
				+ ", releaseNote=" + releaseNote + ", fileName=" + fileName
				+ ", modelName=" + modelName + ", md5=" + md5
				+ ", downloadPath=" + downloadPath + ", apkSize=" + apkSize
				+ ", isPatch=" + isPatch + "]";
	}


}
