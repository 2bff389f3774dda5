/*
 * Holds one download item: package identity and versions, download and patch URLs, byte sizes,
 * signature values, placement fields, a progress percentage and an optional progress callback. The
 * size helpers convert byte counts to megabytes rounded to one decimal. They choose between full
 * and patch size by signatureType and scale by tempprogressdata, read as a percentage from 0 to
 * 100. The copy constructor and clone copy different sets of fields, so the route a caller takes
 * decides which state survives.
 */
package com.download.logic.bean;

import com.download.framework.file.BaseQueue;
import com.download.logic.basic.DownloadCallback;

//包名，版本号，签名，officialSigSha1

/**
 * 下载项的数据结构
 * 
 */
@SuppressWarnings("serial")
public class DownloadAppBean implements BaseQueue {
    /**
     * Status codes callers compare by number; the numbers do not follow declaration order, for
     * example DOWNLOAD_CANCEL is 2 and DOWNLOAD_INSTALLED is 3.
     */
    public static final int DOWNLOAD_BEGIN = 0;
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_INSTALLED = 3;
    public static final int DOWNLOAD_CANCEL = 2;
    public static final int DOWNLOAD_FAIL = 4;
    public static final int INSTALL_FAILED = 9;
    public static final int DOWNLOAD_FROM_OTHER = 7;
    public static final int DOWNLOAD_CLICK_INSTALL = 10;

    public static final int DOWNLOAD_STOP = 11;// 停止下载
    public static final int DOWNLOAD_STOP_BY_NET = 12;// 暂停下载
    public static final int DOWNLOAD_STOP_TO_DOWNLOAD = 13;// 继续下载
    public static final int DOWNLOAD_STOP_TO_DOWNLOAD1 = 14;// 继续下载

    private static final long serialVersionUID = 7851841833477137423L;
    private int id;
    private String name;
    /**
     * Full package size in bytes; getSize, getNeedDownloadSize and getSizeInt all read this raw
     * value.
     */
    private long size;// 占用硬盘
    private long oldSize;
    /**
     * Patch size in bytes; getNeedDownloadSize uses it instead of size when signatureType is 4.
     */
    private long patchSize;
    private String pkname = "";
    private String signatureSha1 = "";
    private String officialSigSha1;
    private String version;
    private String newversion;
    private long versioncode;
    private long newversioncode;
    /**
     * Starts at -2 rather than zero; signatureType, action, position, subCatalog and catalog
     * likewise start at -1.
     */
    private int downLoadType = -2;
    private String downloadUrl;

    private String logoUrl;

    private int signatureType = -1;// 签名值优化的签名类型
    /**
     * Download progress as a percentage: the size helpers multiply by it and divide by 100, so 0
     * means nothing downloaded and 100 means complete.
     */
    private int tempprogressdata = 0;

    private boolean isUpgradeListbean = false;

    private int action = -1;// 操作区分
    private int position = -1;// 位置
    private int subCatalog = -1;// 细分版块
    private int catalog = -1;// 版块
    private String marketname = "";

    /**
     * mTab1 and mPath start as null, unlike pkname, marketname and the MD5, which start as empty
     * strings.
     */
    private String mTab1 = null;
    private String mPath = null;
    private boolean isstop = false;

    private long downloadSuccessTime;
    private long mDownloadTime = 0;
    // 是否系统App
    private boolean isSysApp = false;
    // 合并类型
    private int union = 0;

    public String getSoureApkUrl() {
        return soureApkUrl;
    }

    public void setSoureApkUrl(String soureApkUrl) {
        this.soureApkUrl = soureApkUrl;
    }

    public String getPatchLoadUrl() {
        return patchLoadUrl;
    }

    public void setPatchLoadUrl(String patchLoadUrl) {
        this.patchLoadUrl = patchLoadUrl;
    }

    public long getPatchSize() {
        return patchSize;
    }

    public void setPatchSize(long patchSize) {
        this.patchSize = patchSize;
    }

    public long getOldSize() {
        return oldSize;
    }

    public void setOldSize(long oldSize) {
        this.oldSize = oldSize;
    }

    /**
     * Both URLs default to empty strings; Java allows these fields to be declared after the
     * accessors above that read them.
     */
    private String patchLoadUrl = "";
    private String soureApkUrl = "";

    private int mMarketAppId;
    private short mMinsdkVersion;// 最低支持api

    private String mMD5 = "";

    /**
     * 下载进度监听
     */
    private DownloadCallback progressListener = null;

    /**
     * 设置下载进度监听
     * 
     * @param progressListener
     */
    public void setDownloadProgressListener(DownloadCallback progressListener) {
        // Only one listener is held, so setting a new one replaces the previous one, and clone
        // hands the same instance to the copy.
        this.progressListener = progressListener;
    }

    public DownloadCallback getDownloadProgressListener() {
        return progressListener;
    }

    public String getMD5() {
        return mMD5;
    }

    public void setMD5(String mD5) {
        this.mMD5 = mD5;
    }

    public int getUnion() {
        return union;
    }

    public void setUnion(int union) {
        this.union = union;
    }

    public int getmMarketAppId() {
        return mMarketAppId;
    }

    public void setmMarketAppId(int mMarketAppId) {
        this.mMarketAppId = mMarketAppId;
    }

    public short getmMinsdkVersion() {
        return mMinsdkVersion;
    }

    public void setmMinsdkVersion(short mMinsdkVersion) {
        this.mMinsdkVersion = mMinsdkVersion;
    }

    public DownloadAppBean() {
    }

    /*
     * 复制构造函数
     */
    public DownloadAppBean(DownloadAppBean b) {
        // Copies isstop and tempprogressdata, which clone does not. It leaves oldSize, patchSize,
        // patchLoadUrl, signatureType, mMarketAppId, isSysApp, the MD5 and the progress listener
        // at their defaults. String fields are shared references.
        id = b.id;
        name = b.name;
        size = b.size;
        pkname = b.pkname;
        signatureSha1 = b.signatureSha1;
        officialSigSha1 = b.officialSigSha1;
        version = b.version;
        newversion = b.newversion;
        versioncode = b.versioncode;
        newversioncode = b.newversioncode;
        downloadUrl = b.downloadUrl;
        logoUrl = b.logoUrl;
        downLoadType = b.downLoadType;
        isstop = b.isstop;
        tempprogressdata = b.tempprogressdata;
        isUpgradeListbean = b.isUpgradeListbean;
        catalog = b.catalog;
        marketname = b.marketname;
        mTab1 = b.mTab1;
        mPath = b.mPath;
        mDownloadTime = b.mDownloadTime;
    }

    public boolean isUpgradeListbean() {
        return isUpgradeListbean;
    }

    public int getSignatureType() {
        return signatureType;
    }

    public void setSignatureType(int signatureType) {
        this.signatureType = signatureType;
    }

    public void setUpgradeListbean(boolean isUpgradeListbean) {
        this.isUpgradeListbean = isUpgradeListbean;
    }

    public int getTempprogressdata() {
        return tempprogressdata;
    }

    public void setTempprogressdata(int tempprogressdata) {
        this.tempprogressdata = tempprogressdata;
    }

    public String getMarketname() {
        return marketname;
    }

    public void setMarketname(String marketname) {
        this.marketname = marketname;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }

    public int getCatalog() {
        return catalog;
    }

    public void setCatalog(int catalog) {
        this.catalog = catalog;
    }

    public int getSubCatalog() {
        return subCatalog;
    }

    public void setSubCatalog(int subCatalog) {
        this.subCatalog = subCatalog;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDownLoadType() {
        return downLoadType;
    }

    public void setDownLoadType(int downLoadType) {
        this.downLoadType = downLoadType;
    }

    public String getPath() {
        return mPath;
    }

    public void setPath(String path) {
        this.mPath = path;

    }

    public long getDownloadTime() {
        return mDownloadTime;
    }

    public void setDownloadTime(long time) {
        this.mDownloadTime = time;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public long getDownloadSuccessTime() {
        return downloadSuccessTime;
    }

    public void setDownloadSuccessTime(long downloadSuccessTime) {
        this.downloadSuccessTime = downloadSuccessTime;
    }

    /**
     * Remaining megabytes: the chosen byte count is scaled by the percent not yet done, then
     * rounded to one decimal. With size 10485760 and progress 30, 10485760 × 70 / 100 / 1048576
     * gives 7.0. With signatureType 4, the same is done on patchSize.
     */
    public double getNeedDownloadSize() {
        double data = 0;
        if (getSignatureType() == 4)
            data = patchSize * (100 - tempprogressdata) / 100.00 / 1024.00 / 1024.00;
        else
            data = size * (100 - tempprogressdata) / 100.00 / 1024.00 / 1024.00;
        return Math.round(data * 10) / 10.00;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Megabytes rounded to one decimal, never below 0.1. 1572864 bytes gives 1.5. 40000 bytes
     * gives 0.038, which rounds to 0.0 and is raised to 0.1, as is a size of zero or less.
     */
    public double getSize() {
        double data = 0;
        if (size > 0)
            data = Math.round((size / 1024.0 / 1024.0) * 10) / 10.0;
        if (data <= 0)
            data = 0.1;
        return data;
    }

    public long getSizeInt() {
        return size;
    }

    /**
     * Same one-decimal rounding and 0.1 floor as getSize, applied to patchSize.
     */
    public double getPatchSize2() {
        double data = 0;
        if (getPatchSize() > 0)
            data = Math.round((getPatchSize() / 1024.0 / 1024.0) * 10) / 10.0;
        if (data <= 0)
            data = 0.1;
        return data;
    }

    /**
     * Megabytes of the patch already downloaded: patchSize × progress / 100, rounded to one
     * decimal, so 2097152 bytes at 25 percent gives 0.5. At exactly 100 it returns getPatchSize2,
     * so the current size matches the shown total, including its 0.1 floor. With no patch or zero
     * progress it stays 0.
     */
    public double getPatchCurSize() {
        double data = 0;
        if (getPatchSize() > 0 && getTempprogressdata() > 0)
            data = Math.round(
                    ((double) getPatchSize() * getTempprogressdata() / 1024.0 / 1024.0 / 100.00) * 10) / 10.0;
        if (getPatchSize() > 0 && getTempprogressdata() == 100)
            data = getPatchSize2();
        return data;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getPkname() {
        return pkname;
    }

    public void setPkname(String pkname) {
        this.pkname = pkname;
    }

    public String getSignatureSha1() {
        return signatureSha1;
    }

    public void setSignatureSha1(String signatureSha1) {
        this.signatureSha1 = signatureSha1;
    }

    public String getOfficialSigSha1() {
        return officialSigSha1;
    }

    public void setOfficialSigSha1(String officialSigSha1) {
        this.officialSigSha1 = officialSigSha1;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getNewversion() {
        return newversion;
    }

    public void setNewversion(String nversion) {
        this.newversion = nversion;
    }

    public long getVersioncode() {
        return versioncode;
    }

    /**
     * The int and long overloads both store into the long field, so either may be used.
     */
    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public void setVersioncode(long vcode) {
        this.versioncode = vcode;
    }

    public long getNewversioncode() {
        return newversioncode;
    }

    public void setNewversioncode(long newversioncode) {
        this.newversioncode = newversioncode;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getTab1() {
        return mTab1;
    }

    public void setTab1(String tab) {
        this.mTab1 = tab;

    }

    /**
     * Unlike the copy constructor, this copies oldSize, patchSize, patchLoadUrl, signatureType,
     * mMarketAppId, isSysApp, the MD5 and the progress listener. It skips isstop,
     * tempprogressdata, action, position, subCatalog, union, soureApkUrl, mMinsdkVersion and
     * downloadSuccessTime, which keep their defaults. The listener object is shared with the
     * source, not duplicated.
     */
    @Override
    public DownloadAppBean clone() {
        DownloadAppBean v = new DownloadAppBean();
        v.id = this.id;
        v.name = this.name;
        v.oldSize = this.oldSize;
        v.size = this.size;
        v.patchSize = this.patchSize;
        v.patchLoadUrl = this.patchLoadUrl;
        v.pkname = this.pkname;
        v.signatureSha1 = this.signatureSha1;
        v.officialSigSha1 = this.officialSigSha1;
        v.version = this.version;
        v.newversion = this.newversion;
        v.versioncode = this.versioncode;
        v.newversioncode = this.newversioncode;
        v.downloadUrl = this.downloadUrl;
        v.logoUrl = this.logoUrl;
        v.downLoadType = this.downLoadType;
        v.isUpgradeListbean = this.isUpgradeListbean;
        v.catalog = this.catalog;
        v.mMarketAppId = this.mMarketAppId;
        v.signatureType = this.signatureType;
        v.catalog = this.catalog;
        v.marketname = this.marketname;
        v.mTab1 = this.mTab1;
        v.mPath = this.mPath;
        v.mDownloadTime = this.mDownloadTime;
        v.isSysApp = this.isSysApp;
        v.setMD5(this.mMD5);
        v.progressListener = this.progressListener;
        return v;

    }
}
