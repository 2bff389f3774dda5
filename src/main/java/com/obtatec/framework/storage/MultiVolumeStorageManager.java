/*
 * Keeps one chosen storage path among the mounted volumes reported by the system StorageManager,
 * and chooses again whenever that path is unset or its free space falls to the 100-byte threshold.
 * The path and space queries first run selectStoragePath, then measure with getVolumeSpace, which
 * asks queryVolumeState for the state and StatFs for block counts. refresh runs the same
 * selection. The current path is kept while it still has space; otherwise selection moves to the
 * first mounted path that has space.
 */
package com.obtatec.framework.storage;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多分区的存储管理器
 */
class MultiVolumeStorageManager extends AbstractStorageManager {

    /**
     * Bytes, compared with free space computed as available blocks times block size.
     */
    private static final long lowSpaceThreshold = 100L;
    /**
     * Static, so selection is serialized across all instances, not just this one.
     */
    private static final Object volumeLock = new Object();
    // 当前出于可用状态的存储路径，因为存储器状态随时会发生改变，这里的值有可能不是最新的状态
    private String storagePath;

    MultiVolumeStorageManager() {
        selectStoragePath();
    }

    /**
     * 选择一个合适的目录作为数据存储目录
     *
     * 1. 先判断上一次存储路径，还有空间则返回；
     * 2. 否则，在可用存储介质中查找一个有空间的路径；
     * 3. 如果全部存储介质都没有空间，则返回任意一个存储介质。
     *
     */
    private void selectStoragePath() {
        // A cheap check runs outside the lock, and the same test is repeated inside because
        // another thread may have chosen a new path while this one waited.
        if ((storagePath == null) || (getVolumeSpace(storagePath, false) <= lowSpaceThreshold)) {
            synchronized (volumeLock) {
                if ((storagePath == null) || (getVolumeSpace(storagePath, false) <= lowSpaceThreshold)) {
                    List<String> paths = getMountedVolumes();

                    if (paths.size() != 0) {
                        // With no previous path, selection starts from the first mounted one; if
                        // no path has more than the threshold free, the loop leaves storagePath
                        // unchanged.
                        if (storagePath == null) storagePath = paths.get(0);

                        // Trace: with paths A and B, current A at 50 bytes free and B at 4096, A
                        // fails the check and B passes and becomes storagePath; if A had 4096
                        // free, the loop would stop at A and keep it.
                        for (String path : paths) {
                            if (path.equals(storagePath)) {
                                if (getVolumeSpace(storagePath, false) > lowSpaceThreshold) break;
                            } else {
                                if (getVolumeSpace(path, false) > lowSpaceThreshold) {
                                    storagePath = path;
                                    break;
                                }
                            }
                        }
                    } else {
                        // No mounted volume at all, so the getters report a null path and 0 space.
                        storagePath = null;
                    }
                }
            }
        }
    }

    /**
     * 获取所有已挂载的存储器路径
     */
    private static List<String> getMountedVolumes() {
        List<String> mountedVolumes = new ArrayList<String>();
        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

        if (mStorageManager != null) {
            String[] storagePaths = mStorageManager.getVolumePaths();

            if (storagePaths != null) {
                for (String path : storagePaths) {
                    // A path is kept only if its state is not not_present and a second lookup
                    // through queryVolumeState returns mounted; in that second lookup, a thrown
                    // exception counts as removed.
                    if (!mStorageManager.getVolumeState(path).equals("not_present") && "mounted".equals(queryVolumeState(path))) {
                        mountedVolumes.add(path);
                    }
                }
            }
        }
        return mountedVolumes;
    }

    private static String queryVolumeState(String mountPoint) {
        // Returned when the service is unavailable or the lookup throws.
        String state = Environment.MEDIA_REMOVED;

        StorageManager mStorageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (mStorageManager != null) {
            try {
                state = mStorageManager.getVolumeState(mountPoint);
            } catch (Exception e) {
                // 查询失败时按已移除处理
            }
        }

        Logger.log(TAG, "getStorageVolumeState() mountPoint = " + mountPoint + " , state = "
                + state);
        return state;
    }

    /**
     * 获取指定存储器的总容量或剩余可用容量，未挂载时返回0
     *
     */
    private static long getVolumeSpace(String volume, boolean getTotal) {
        String state = queryVolumeState(volume);
        boolean exist = "mounted".equals(state);
        long length = 0;
        try {
            if (!exist) {
                // Unmounted or unreadable volumes measure as 0, which isSpaceLow treats as low.
                return 0;
            }

            StatFs sf = new StatFs(volume);
            long blockSize = sf.getBlockSize();
            long blockNum = getTotal ? sf.getBlockCount() : sf.getAvailableBlocks();
            length = blockNum * blockSize;

            Logger.log(TAG, "getSdcardAvailableSpace length = " + length);
        } catch (Exception e) {
            // 查询失败时返回0
        }
        return length;
    }

    @Override
    void refresh() {
        selectStoragePath();
    }

    /**
     * 是否支持多分区存储机制
     * @return 是否支持多分区存储机制
     */
    @Override
    public boolean isSwitchable() {
        return true;
    }

    @Override
    public boolean hasMultipleVolumes() {
        // The volume list is read fresh on each call, so the answer follows volumes being added or
        // removed without a refresh.
        return getMountedVolumes().size() >= 2;
    }

    @Override
    public boolean isSpaceLow() {
        selectStoragePath();
        return getVolumeSpace(storagePath, false) <= lowSpaceThreshold;
    }

    /**
     * 获取指定存储路径的容量
     *
     * @return 指定存储路径的容量
     */
    @Override
    public long getTotalSpace() {
        selectStoragePath();
        // A missing volume reports 0 here instead of being measured with a null path.
        return storagePath == null ? 0 : getVolumeSpace(storagePath, true);
    }

    /**
     * 获取指定存储路径剩余可用容量
     *
     * @return 指定存储路径剩余可用容量
     */
    @Override
    public long getAvailableSpace() {
        selectStoragePath();
        return storagePath == null ? 0 : getVolumeSpace(storagePath, false);
    }

    /**
     * 获取存储路径
     *
     * @return 存储路径
     */
    @Override
    public String getStoragePath() {
        selectStoragePath();
        return storagePath;
    }

    @Override
    public boolean isMounted() {
        selectStoragePath();
        return getMountedVolumes().size() > 0;
    }
}
