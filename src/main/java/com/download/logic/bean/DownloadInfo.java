/*
 * Holds the state of one app-package download: sizes, resume offset, percent progress, URL, app
 * identity, version and signature data, and the listener that receives progress. The bean
 * constructor copies these values from a DownloadAppBean. For an upgrade with signature type 4 it
 * downloads the patch instead: it swaps in the patch URL and patch size and keeps the full package
 * size in allSize. clone copies the data fields into a fresh instance but not the listener or the
 * error flag. The listener is marked transient, so Java serialization leaves it out.
 */
package com.download.logic.bean;

import com.download.framework.file.BaseQueue;
import com.download.logic.basic.DownloadCallback;

/**
 * 代表一个应用包的下载信息BEAN，包括如下内容<br>
 * <br>
 * 1. 文件大小<br>
 * <br>
 * 2. 下载进度<br>
 * <br>
 * 3. 下载URL<br>
 * <br>
 * 4. 当前下载的文件开始位置（断点标记）<br>
 * <br>
 * 5. AppID<br>
 * <br>
 * 6. 应用名称<br>
 * <br>
 * 7. 包名<br>
 * <br>
 * 8. logo的URL<br>
 * <br>
 * 9. 下载状态<br>
 * <br>
 * 10. 是否升级<br>
 */
public class DownloadInfo implements BaseQueue {

	/**
	 * Keep this value unchanged so instances serialized earlier still deserialize against this
	 * class.
	 */
	private static final long serialVersionUID = 6500848749692292582L;

	/** 文件大小 */
	public long fileSize = 0;

	/** 文件总大小（增量升级时为完整包大小） */
	private long allSize = 0;

	/** 下载进度 */
	private int progress = 0;

	/** 开始位置（用于断点续传） */
	private long startPos = 0;

	/** 是否升级，1是升级 */
	private int isupgrade = 0;

	/** 图标Logo */
	private String logoUrl = null;

	/** 包名 */
	private String pkname = null;

	/** 下载状态，默认 -1 */
	private int downloadstate = -1;

	/** 应用ID */
	public int appid;

	/** 应用名称 */
	private String appname;

	/** URL地址 */
	private String downlaodurl;

	/** 状态监听器 */
	public transient DownloadCallback dpl = null;

	/** 当前下载的任务是否出错 */
	public boolean hasError = false;

	/** 需要下载的版本号 */
	public long versionCode;

	/** 需要下载的版本名 */
	public String versionName;

	/** 需要下载的版本签名哈希值 */
	public String signatureSha1;

	/** 升级要达到的版本签名类型，4 表示下载增量补丁 */
	public int signatureType = -1;

	/** 应用来源 */
	public String marketName;

	/** 服务器返回头长度（字节） */
	public long reqHeadLen;

	/** 成功下载后的时间 */
	private long downloadSuccessTime;

	/** mMarket_App的id */
	private int mMarketAppId;

	/**
	 * 存储位置类型，有效值为 100-102，默认 100
	 */
	private int isUseBackupApkPath = 100;

	/**
	 * 软件是否已发送. 0-未发送(默认),1-已发送
	 */
	private int isSend = 0;

	/**
	 * Used by clone; leaves the field defaults, such as download state -1, signature type -1 and
	 * storage type 100.
	 */
	public DownloadInfo() {
	}

	/**
	 * build一个下载任务
	 * @param downloadInfo
	 */
	public DownloadInfo(DownloadAppBean downloadInfo) {
		super();
		appid = downloadInfo.getId();
		appname = downloadInfo.getName();
		pkname = downloadInfo.getPkname();
		downlaodurl = downloadInfo.getDownloadUrl();
		downloadstate = -1;
		// Starts as the full package size; the upgrade branch below may replace it with the patch
		// size.
		fileSize = downloadInfo.getSizeInt();
		progress = 0;
		startPos = 0;
		reqHeadLen = 0;
		downloadSuccessTime = 0;

		// A positive new version code wins over the bean's own version, e.g. new 12 and current 11
		// gives 12; a new code of 0 falls back to the current version and its name.
		if (downloadInfo.getNewversioncode() > 0) {
			versionCode = downloadInfo.getNewversioncode();
			versionName = downloadInfo.getNewversion();
		} else {
			versionCode = downloadInfo.getVersioncode();
			versionName = downloadInfo.getVersion();
		}

		signatureSha1 = downloadInfo.getSignatureSha1();
		signatureType = downloadInfo.getSignatureType();
		marketName = downloadInfo.getMarketname();
		this.mMarketAppId = downloadInfo.getmMarketAppId();

		// Only upgrade entries get isupgrade 1. With signature type 4, fileSize becomes the patch
		// size so progress and remaining-size figures count patch bytes, while allSize keeps the
		// full size.
		if (downloadInfo.isUpgradeListbean()) {
			isupgrade = 1;
			if (downloadInfo.getSignatureType() == 4) {
				fileSize = downloadInfo.getPatchSize(); // 补丁包大小，用于下载
				allSize = downloadInfo.getSizeInt();    // 全包大小
				downlaodurl = downloadInfo.getPatchLoadUrl();
			}
		}

		logoUrl = downloadInfo.getLogoUrl();
		// The listener is carried over by reference so progress reaches whoever registered it on
		// the bean.
		dpl = downloadInfo.getDownloadProgressListener();
	}

	/**
	 * 克隆一个任务信息，appid 为 0 时返回 null
	 */
	@Override
	public DownloadInfo clone() {
		DownloadInfo de = null;
		// An appid of 0 yields null, so callers must check the result. The copy gets no listener
		// and hasError false, whatever this instance holds.
		if (this.appid != 0) {
			de = new DownloadInfo();
			de.fileSize = this.fileSize;
			de.allSize = this.allSize;
			de.progress = this.progress;
			de.downlaodurl = this.downlaodurl;
			de.startPos = this.startPos;
			de.appid = this.appid;
			de.appname = this.appname;
			de.isupgrade = this.isupgrade;
			de.logoUrl = this.logoUrl;
			de.pkname = this.pkname;
			de.downloadstate = this.downloadstate;
			de.versionCode = this.versionCode;
			de.versionName = this.versionName;
			de.signatureSha1 = this.signatureSha1;
			de.signatureType = this.signatureType;
			de.marketName = this.marketName;
			de.downloadSuccessTime = this.downloadSuccessTime;
			de.mMarketAppId = this.mMarketAppId;
			de.reqHeadLen = this.reqHeadLen;
			de.isUseBackupApkPath = this.isUseBackupApkPath;
			de.isSend = this.isSend;
		}
		return de;
	}

	public long getAllSize() {
		return allSize;
	}

	public int getAppid() {
		return appid;
	}

	public String getAppname() {
		return appname;
	}

	public String getDownlaodurl() {
		return downlaodurl;
	}

	public DownloadCallback getDownloadProgressListener() {
		return dpl;
	}

	public long getDownloadSuccessTime() {
		return downloadSuccessTime;
	}

	public int getDownloadstate() {
		return downloadstate;
	}

	public long getFileSize() {
		return fileSize;
	}

	public int getIsSend() {
		return isSend;
	}

	/**
	 * Returns the raw stored value, unlike getStorageLocationType, which maps anything outside
	 * 100-102 to 100.
	 */
	public int getIsUseBackupApkPath() {
		return isUseBackupApkPath;
	}

	public int getIsupgrade() {
		return isupgrade;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public String getMarketName() {
		return marketName;
	}

	/**
	 * 获取剩余需要下载的大小，以M为单位，保留一位小数
	 */
	public double getNeedDownloadSize() {
		// Treats progress as a percent of fileSize. Example: fileSize 10485760 and progress 35
		// give 10485760*65/100 = 6815744 bytes, which is 6.5 MB, times 10 rounds to 65, so the
		// result is 6.5. The multiply is done in long, so large files do not overflow int.
		// Progress 100 gives 0.0.
		return (double) Math.round(fileSize * (100 - progress) / 100.0 / 1024.0 / 1024.0 * 10.0) / 10.0;

	}

	public String getPkname() {
		return pkname;
	}

	public int getProgress() {
		return progress;
	}

	public long getReqHeadLen() {
		return reqHeadLen;
	}

	public String getSignatureSha1() {
		return signatureSha1;
	}

	public int getSignatureType() {
		return signatureType;
	}

	public long getStartPos() {
		return startPos;
	}

	/** 当前下载进度记录信息的存储位置，超出 100-102 时返回 100 */
	public int getStorageLocationType() {
		// The range is checked on read only, e.g. a stored 105 reads as 100 while 101 reads as
		// 101.
		if (isUseBackupApkPath < 100 || isUseBackupApkPath > 102) {
			return 100;
		}
		return isUseBackupApkPath;
	}

	public long getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public int getmMarketAppId() {
		return mMarketAppId;
	}

	public void setAllSize(long allSize) {
		this.allSize = allSize;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public void setAppname(String appname) {
		this.appname = appname;
	}

	public void setDownlaodurl(String downlaodurl) {
		this.downlaodurl = downlaodurl;
	}

	public void setDownloadProgressListener(DownloadCallback downloadProgressListener) {
		this.dpl = downloadProgressListener;
	}

	public void setDownloadSuccessTime(long downloadSuccessTime) {
		this.downloadSuccessTime = downloadSuccessTime;
	}

	public void setDownloadstate(int downloadstate) {
		this.downloadstate = downloadstate;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setIsSend(int isSend) {
		this.isSend = isSend;
	}

	public void setIsUseBackupApkPath(int isUseBackupApkPath) {
		this.isUseBackupApkPath = isUseBackupApkPath;
	}

	public void setIsupgrade(int isupgrade) {
		this.isupgrade = isupgrade;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}

	public void setPkname(String pkname) {
		this.pkname = pkname;
	}

	/**
	 * There is no range check here. getNeedDownloadSize assumes 0-100, and getFilePath treats
	 * exactly 100 as complete.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setReqHeadLen(long reqHeadLen) {
		this.reqHeadLen = reqHeadLen;
	}

	public void setSignatureSha1(String signatureSha1) {
		this.signatureSha1 = signatureSha1;
	}

	public void setSignatureType(int signatureType) {
		this.signatureType = signatureType;
	}

	public void setStartPos(long startPos) {
		this.startPos = startPos;
	}

	/**
	 * Writes the same field as setIsUseBackupApkPath, again without validation.
	 */
	public void setStorageLocationType(int isUseBackupApkPath) {
		this.isUseBackupApkPath = isUseBackupApkPath;
	}

	public void setVersionCode(long versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void setmMarketAppId(int mMarketAppId) {
		this.mMarketAppId = mMarketAppId;
	}

	@Override
	public String toString() {
		// Leaves out the listener and isSend.
		return "DownloadInfo [fileSize=" + fileSize + ", allSize=" + allSize + ", progress=" + progress + ", downlaodurl=" + downlaodurl + ", startPos=" + startPos + ", appid=" + appid + ", appname=" + appname + ", isupgrade=" + isupgrade + ", logoUrl=" + logoUrl + ", pkname=" + pkname
		        + ", downloadstate=" + downloadstate + ", hasError=" + hasError + ", versionCode=" + versionCode + ", versionName=" + versionName + ", signatureSha1=" + signatureSha1 + ", signatureType=" + signatureType + ", marketName=" + marketName + ", downloadSuccessTime="
		        + downloadSuccessTime + ", mMarketAppId=" + mMarketAppId + ", reqHeadLen=" + reqHeadLen + ", isUseBackupApkPath=" + isUseBackupApkPath + "]";
	}
}
