/*
 * Plain holder for one theme's id, text fields, preview drawable, version and state. It also
 * builds the theme's in-progress and finished zip paths under ThemeFileUtil.sBaseDir from the id.
 */
package com.obtatec.amiweathertheme.manager;

import com.obtatec.amiweathertheme.ThemeFileUtil;

public class ThemeInfo {

	private String themeId;
	private String title;
	private String author;
	private String folder;
	private long timestamp;
	/**
	 * Stays -1 until setState is called. ApplyThemeTask passes this value to listeners and to
	 * saveIdentifiersAndType.
	 */
	private int state = -1;
	private int previewRes;
	private int version;

	public String getTitle() {
		return title;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthor() {
		return author;
	}

	public void setPreviewRes(int previewRes) {
		this.previewRes = previewRes;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public int getState() {
		return state;
	}

	public void setFolder(String folder) {
		this.folder = folder;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setThemeId(String themeId) {
		this.themeId = themeId;
	}

	public int getPreviewRes() {
		return previewRes;
	}

	public String getFolder() {
		return folder;
	}

	public String getThemeId() {
		return themeId;
	}

	public int getVersion() {
		return version;
	}
	
	/**
	 * For id abc this is sBaseDir + "abc_downloading.zip". getThemeState builds the same names by
	 * hand, so the two must change together.
	 */
	public String getDownloadingPath() {
		return ThemeFileUtil.sBaseDir + themeId + "_downloading" + ".zip";
	}

	public String getDownloadedPath() {
		return ThemeFileUtil.sBaseDir + themeId + "_downloaded" + ".zip";
	}
}
