/*
 * Reports space and path for the single primary external storage directory. Each space query goes
 * through getExternalSpace, which computes bytes from StatFs block counts and returns 0 when the
 * medium is not mounted or the query throws before the size is computed. Nothing is cached, so
 * refresh does nothing and each call reads the current device state.
 */
package com.obtatec.framework.storage;

import android.os.Environment;
import android.os.StatFs;

import com.obtatec.framework.log.Logger;

import java.io.File;

/**
 * 单一外部存储介质的簡化儲存器
 */
class ExternalStorageManager extends AbstractStorageManager {

    /**
     * Measured in bytes, since the space values are block count times block size.
     */
    private static final long lowSpaceThreshold = 100L;

    private static long getExternalSpace(boolean getTotal) {
        String state = Environment.getExternalStorageState();
        boolean exist = android.os.Environment.MEDIA_MOUNTED.equals(state);
        long length = 0;
        try {
            if (!exist) {
                return 0;
            }

            File file = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(file.getAbsolutePath());
            long blockSize = sf.getBlockSize();
            long blockNum = getTotal ? sf.getBlockCount() : sf.getAvailableBlocks();
            // For example, 50 available blocks of 4096 bytes give 204800 bytes.
            length = blockNum * blockSize;

            Logger.log(TAG, "getSdcardAvailableSpace length = " + length);
        } catch (Exception e) {
            // 查询失败时返回0
        }

        return length;
    }

    @Override
    void refresh() {}

    @Override
    public boolean isSwitchable() {
        return false;
    }

    @Override
    public boolean hasMultipleVolumes() {
        return false;
    }

    @Override
    public boolean isSpaceLow() {
        // An unmounted medium measures 0 and so also counts as low.
        return getExternalSpace(false) <= lowSpaceThreshold;
    }

    @Override
    public long getTotalSpace() {
        return getExternalSpace(true);
    }

    @Override
    public long getAvailableSpace() {
        return getExternalSpace(false);
    }

    @Override
    public String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public boolean isMounted() {
        return android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
