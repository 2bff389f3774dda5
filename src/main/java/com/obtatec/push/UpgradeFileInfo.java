/*
 * Holds an upgrade file's path, name, MD5 string, version code and size in final fields.
 */
package com.obtatec.push;

class UpgradeFileInfo {
	
	final String mPath;
	
	final String mName;
	
	final String mMd5;
	
	final int    mVersionCode;
	
	final int   mSize;
	
	public UpgradeFileInfo(String path, String name, String md5, 
			int vcode, int size) {
		this.mPath = path;
		this.mName = name;
		this.mMd5  = md5;
		this.mVersionCode = vcode;
		this.mSize  = size;
	}
	
	/**
	 * Example output: "UpgradeFileInfo: a/b, f, abc, 5, 100".
	 */
	@Override
	public String toString() {		
		return new StringBuilder(getClass().getSimpleName()).append(": ")
		.append(mPath).append(", ")
		.append(mName).append(", ")
		.append(mMd5).append(", ")
		.append(mVersionCode).append(", ")
		.append(mSize).toString();		
	}
}
