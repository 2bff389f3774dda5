/*
 * Static helpers for download files: reading the total length from a Content-Range header,
 * resolving and creating the download directory, deleting leftover .apk and .tem files, checking
 * free space with StatFs, and renaming a finished temp file to its APK path. Paths come from
 * CConstant.getFilePath and getDownloadDir, and storage roots from ExternalStorage.getStorageDir,
 * chosen by the item's storage location type.
 */
package com.download.logic.basic;

import android.os.StatFs;

import com.download.logic.bean.DownloadInfo;
import com.download.util.CConstant;
import com.download.util.CConstant.EnumSuffixType;

import java.io.File;
import java.net.HttpURLConnection;

public class DownloadFileUtils {
    /**
     * 1024 × 1024 bytes, used to convert free space to megabytes.
     */
    private static int ONE_MB = 1048576;

    /**
     * Reads the total after the "/" in a Content-Range header such as "bytes 0-99/5000", which
     * gives 5000. It returns -1 if the header is absent or unparseable. Values above the long range
     * also fail.
     */
    public static long parseTotalLength(HttpURLConnection paramHttpURLConnection) {
        long ret = -1L;
        String str0 = paramHttpURLConnection.getHeaderField("Content-Range");
        String str = null;
        try {
            if(null != str0) {
                str = str0.substring(str0.indexOf("/") + 1);
            }
            if(str != null) {
                ret = Long.parseLong(str);
            }
        }catch (Exception exc) {
        }

        return ret;
    }

    /**
     * 获取下载文件文件夹
     * */
    public static File getDownloadFile(DownloadInfo info, boolean isTempFile){
        // Returns null for null info, when the directory still cannot be created, or when
        // getFilePath yields null; the temp flag picks the temp or final path.
        File file = null;
        if (info != null){
            String downloadDir = CConstant.getDownloadDir();
            File tempFile = new File(downloadDir);
            if(!tempFile.exists()) {
                File tmpParentFile = tempFile.getParentFile();
                // Creates the parent before the directory itself; each mkdir is tried a second
                // time if the first fails.
                if((!tmpParentFile.exists()) && (!tmpParentFile.mkdir())) {
                    tmpParentFile.mkdir();
                }

                if(!tempFile.mkdir()) {
                    tempFile.mkdir();
                }
            }
            // A plain file occupying the directory path is deleted and replaced by a directory.
            if(tempFile.exists() && !tempFile.isDirectory()) {
                if(tempFile.delete()) {
                    if(!tempFile.mkdir()) {
                        tempFile.mkdir();
                    }
                }
            }
            if((tempFile.exists()) && (null != info)) {
                String filePath = CConstant.getFilePath(info, EnumSuffixType.GET_SUFFIX_BY_DOWNLOAD_PROGRESS, isTempFile);
                if(null != filePath) {
                    file = new File(filePath);
                }
            }
        }
        return file;
    }

    /**
     * 删除指定目录下的文件
     * */
    public static void deleteDownloadFiles(DownloadInfo info) {
        if(null != info) {
            String downloadDir = CConstant.getDownloadDir();
            // Pass 0 deletes ".apk" files and pass 1 ".tem" files.
            for(int i=0; i<= 1; i++){
                String Suffix = ".apk";
                if(1 == i) {
                    Suffix = ".tem";
                }
                deleteFilesInDir(info, downloadDir, Suffix);
            }
        }
    }
    /**
     * 指定目录下删除文件
     * */
    public static void deleteFilesInDir(DownloadInfo info, String dir, String Suffix) {
        // Deletes two possible names: "<dir>/<appid><suffix>" and, for a non-empty package name,
        // one with dots replaced by underscores. Example: package "a.b", app id 12, version 3 and
        // ".tem" give "<dir>/12.tem" and "<dir>/a_b_12_3.tem".
        if(null != info) {
            if(null != dir) {
                if(null != Suffix) {
                    File downloadFile = new File(dir + "/" +info.getAppid() + Suffix);
                    if(downloadFile.exists()) {
                        downloadFile.delete();
                    }
                    String name = info.getPkname();
                    String filePath = null;
                    if((null != name) && (!name.equals(""))) {
                        StringBuffer dirSb = new StringBuffer(dir);
                        String flag = "/" + name.replace('.', '_');
                        dirSb.append(flag).append("_" + info.appid).append("_" + info.versionCode).append(Suffix);
                        filePath = dirSb.toString();
                    }
                    if(null != filePath) {
                        File pkgFile = new File(filePath);
                        if(pkgFile.exists()) {
                            pkgFile.delete();
                        }
                    }
                }
            }
        }
    }

    /**
     * 检查剩余空间是否足够
     * */
    public static boolean hasEnoughSpace(DownloadInfo info, long propSize) {
        // Four blocks are held back from the free count. Example: 10 free blocks of 4096 bytes
        // give 6 × 4096 = 24576 bytes; false if that is 0 or less or below propSize.
        boolean ret = true;
        int storePathType = info.getStorageLocationType();
        File file;
        StatFs statFs;
        long hd = 0;
        file = ExternalStorage.getStorageDir(storePathType);
        statFs = new StatFs(file.getPath());
        long sfs = statFs.getAvailableBlocks();
        hd = sfs - 4;//预留一定空间
        long sf = (statFs.getBlockSize() * hd);
        if(sf <= 0)
            ret = false;
        else {
            if(sf < propSize) {
                ret = false;
            }
        }
        return ret;
    }


    /**
     * 将临时文件重命名
     *
     * @param info 存放地址等信息
     * @return 重命名的结果
     * -               true 重命名成功
     * -               false 重命名失败
     */
    public static boolean renameTempToApk(DownloadInfo info) {
        // A stale APK at the target is deleted first so it cannot block the rename; true only when
        // the temp file existed and renameTo succeeded.
        boolean ret = false;
        if (null != info) {
            String temFile = CConstant.getFilePath(info, EnumSuffixType.GET_TEM_SUFFIX, false);
            String apkFile = CConstant.getFilePath(info, EnumSuffixType.GET_APK_SUFFIX, false);
            if ((null != temFile) && (null != apkFile)) {
                File file = new File(temFile);
                File file2 = new File(apkFile);
                if (file2.exists()) {
                    file2.delete();
                }
                if (file.exists()) {
                        if (file.renameTo(file2))
                            ret = true;
                }
            }
        }
        return ret;
    }

    /**
     * 获取系统可用空间
     * @param info 获取可用空间的信息
     * @return 返回系统可用空间
     */
    public static int getAvailableSpaceMb(DownloadInfo info) {
        // Only storage types 100 and 101 are measured; any other type returns 0. Example: 2560
        // free blocks of 4096 bytes is 10485760 bytes, giving 10 MB after truncation to int.
        int mb = 0;
        File file;
        int type = info.getStorageLocationType();
        if ((100 == type) || (101 == type)) {
            file = ExternalStorage.getStorageDir(type );
            StatFs st = new StatFs(file.getPath());
            long blockSize = st.getBlockSize();
            long available = st.getAvailableBlocks();
            mb = (int)(((double)(available * blockSize)) / ONE_MB);
        }
        return mb;
    }
}
