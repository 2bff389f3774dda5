package com.obtatec.amiweathertheme.download;

import com.obtatec.amiweathertheme.ThemeConfig;
import com.obtatec.framework.util.EncryptUtils;

import java.io.File;

/**
 * One theme of the list: its name (the theme's identify), download URL, list icon and type. Its
 * files are named from the name under ThemeConfig's directories: the package while it downloads
 * (the URL's MD5 in the name, as DownloadManager.getStatus looks for it), the finished package, and
 * the directory the package is extracted into for a preview.
 */
public class ThemeInfo {
	private String name;
	private String url;
	private int icon;
	private int type;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDownloadingPath() {
		return ThemeConfig.getBaseDir() + name + ThemeConfig.DOWNLOADING_SUFFIX + "_" + EncryptUtils.md5(url)
				+ ThemeConfig.ZIP_SUFFIX;
	}

	public String getDownloadedPath() {
		return ThemeConfig.getBaseDir() + name + ThemeConfig.DOWNLOADED_ZIP_SUFFIX;
	}

	public String getExtractPath() {
		return ThemeConfig.getResourceDir() + name + File.separator;
	}
}
