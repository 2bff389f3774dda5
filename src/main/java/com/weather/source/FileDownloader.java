/*
 * Downloads one remote data file on a worker thread, stores it on disk with a header line in
 * front, and reloads the matching in-memory cache in WeatherDataManager. The data type selects
 * both the target file and the parser used to refresh the cache. The file is written under a .temp
 * name and then renamed into place. The body becomes line two of the file, which is where
 * ForecastConfig later reads it back.
 */
package com.weather.source;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

class FileDownloader implements Runnable {

    private String url;

    /**
     * Written as the file's first line and, after a parse that yields entries, recorded in
     * downloadCache for this data type.
     */
    private String header;

    private WeatherDataType dataType;

    FileDownloader(WeatherDataType dataType, String url, String header) {
        this.url = url;
        this.header = header;
        this.dataType = dataType;
    }

    @Override
    public void run() {
        try {
            // A null download result skips saving, leaving the existing file and caches untouched.
            byte[] buffer = WeatherDownloader.download(url);
            if (buffer != null) {
                saveToFile(buffer);
            }
        } finally {
            // Runs in finally so the task entry for this data type is removed even when the
            // download or save throws.
            FileDownloadManager.downloadTasks.remove(this.dataType);
        }
    }
    
    private void saveToFile(byte[] buffer) {
        String filePath = null;
        switch (this.dataType) {
        case SHOPPING_URL:
            filePath = CacheFileNames.SHOP_FILE_PATH;
            break;
        case SHORT_ADVISE:
            filePath = CacheFileNames.ADVISE_FILE_PATH;
            break;
        case LONG_ADVISE:
            filePath = CacheFileNames.ADVISE_DETAIL_FILE_PATH;
            break;
        }
        // An existing temp file is treated as a write already in progress, and the whole save is
        // skipped.
        File file = new File(filePath + ".temp");
        Logger.logDebug("FileDownloader", "file is " + file);
        if (!file.exists()) {
            FileOutputStream stream = null;
            try {
                file = DateUtils.ensureFile(filePath + ".temp");
                stream = new FileOutputStream(file);
                stream.write((header + "\n").getBytes("utf-8"));
                stream.write(buffer);
                stream.flush();
                File dataFile = new File(filePath);
                // The body is parsed only after the rename succeeds; if the rename fails, the
                // caches keep their old contents.
                if (!file.renameTo(dataFile)) {
                    return;
                }
                HashMap<String, ConfigEntry> table = null;
                switch (this.dataType) {
                case SHOPPING_URL:
                    table = ForecastConfig.parseForecastList(new String(buffer, "utf-8"));
                    // Caches are replaced only when parsing yields at least one entry. An empty or
                    // malformed body therefore leaves the previous data in memory, even though the
                    // new file is already on disk.
                    if (table.size() != 0) {
                        WeatherDataManager.downloadCache.put(dataType, header);
                        WeatherDataManager.dataCache.clear();
                        WeatherDataManager.dataCache.putAll(table);
                    }
                    break;
                case SHORT_ADVISE:
                    HashMap<String, String> shortAdviseMap = NameTableLoader.parseTable(new String(buffer, "utf-8"));
                    if (shortAdviseMap.size() != 0) {
                        WeatherDataManager.downloadCache.put(dataType, header);
                        WeatherDataManager.shortAdviseCache.clear();
                        WeatherDataManager.shortAdviseCache.putAll(shortAdviseMap);
                    }
                    break;
                case LONG_ADVISE:
                    HashMap<String, String> longAdviseMap = DescriptionTableLoader.parseTable(new String(buffer, "utf-8"));
                    if (longAdviseMap.size() != 0) {
                        WeatherDataManager.downloadCache.put(dataType, header);
                        WeatherDataManager.longAdviseCache.clear();
                        WeatherDataManager.longAdviseCache.putAll(longAdviseMap);
                    }
                    break;
                }
            } catch (IOException exception) {
                Logger.logDebug("FileDownloader", "file is ", exception);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e2) {
                    }
                }
                file.delete();
            }
        }
    }
}
