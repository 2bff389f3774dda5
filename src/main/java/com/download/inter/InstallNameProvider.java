package com.download.inter;

import com.download.application.NameProvider;

import java.io.File;

/**
 * 下载目录的根：应用自己的外部文件目录，没有时用内部文件目录
 */
class InstallNameProvider implements NameProvider {
    final DownloadManager owner;

    InstallNameProvider(DownloadManager manager) {
        this.owner = manager;
    }

    @Override
    public String getName() {
        File dir = this.owner.context.getExternalFilesDir(null);
        if (dir == null) {
            dir = this.owner.context.getFilesDir();
        }
        return dir.getPath();
    }
}
