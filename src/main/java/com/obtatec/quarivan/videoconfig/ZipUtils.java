/*
 * Packs and unpacks zip archives for the video and theme library. The three extract methods stream
 * entries through a buffer and check each target path with isInsideDir before writing; any
 * failure, including an exception, comes back as false. zipFile and addFileToZip build an archive
 * recursively from a file or directory. extractTheme first reads config.xml out of the archive via
 * openConfigEntry and loads it into VideoConfigManager. It then extracts everything while a
 * ThemeDownloadManager task is open, optionally having it load a frame from each extracted .mp4.
 */
package com.obtatec.quarivan.videoconfig;

import com.obtatec.amiweathertheme.download.ThemeDownloadManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 用于对zip压缩包进行文件压缩与解压
 */
public final class ZipUtils {

    private static final String TAG = "ZipUtils";
    /**
     * The same 1 KB size is used for stream buffering and for each read/write chunk.
     */
    private static final int BUFFER_SIZE = 1024;

    private static boolean isInsideDir(final File dir, final File file) throws IOException {
        // Canonical paths resolve ".." and links, so an entry "../x" under "/d/t" becomes "/d/x"
        // and is rejected.
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        // Adding the separator keeps a sibling such as "/d/tt" from matching the prefix "/d/t";
        // the directory itself still counts as inside.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * 解压压缩包中的资源到指定目录
     */
    public static boolean extractAll(final String zipPath, final String dstPath) {
        try {
            File dir = new File(dstPath);
            byte[] buff = new byte[BUFFER_SIZE];
            // The destination is created when missing; a path that already exists as a plain file
            // cannot become a directory, and the call fails.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            ZipInputStream in = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(zipPath), BUFFER_SIZE));
            try {
                while (true) {
                    ZipEntry entry = in.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    String fileName = dstPath + File.separator + entry.getName();
                    File file = new File(fileName);
                    // An entry resolving outside the destination stops the whole extraction with
                    // false; files already written stay on disk.
                    if (!isInsideDir(dir, file)) {
                        return false;
                    }
                    if (entry.isDirectory()) {
                        if (!file.isDirectory() && !file.mkdirs()) {
                            return false;
                        }
                    } else {
                        File parentDir = file.getParentFile();
                        // Parent directories are created per file because an archive need not list
                        // them as entries.
                        if ((parentDir != null) && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                            return false;
                        }

                        BufferedOutputStream outs = new BufferedOutputStream(
                                new FileOutputStream(file, false), BUFFER_SIZE);
                        try {
                            int readed;
                            // Reading from the ZipInputStream returns -1 at the end of the current
                            // entry, not of the archive.
                            while ((readed = in.read(buff, 0, BUFFER_SIZE)) != -1) {
                                outs.write(buff, 0, readed);
                            }
                            // closeEntry moves the stream past the current entry before
                            // getNextEntry runs again.
                            in.closeEntry();
                        } finally {
                            outs.flush();
                            outs.close();
                        }
                    }
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 解压压缩包中的视频文件(.mp4/.ogg)到指定目录
     */
    public static boolean extractVideoFiles(final String zipPath, final String dstPath) {
        try {
            File dir = new File(dstPath);
            byte[] buff = new byte[BUFFER_SIZE];
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            ZipInputStream in = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(zipPath), BUFFER_SIZE));
            try {
                while (true) {
                    ZipEntry entry = in.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    // No separator is inserted, so dstPath must end with one. With "/d/v" and
                    // entry "a.mp4" the path is "/d/va.mp4", which fails isInsideDir and ends the
                    // call with false.
                    String fileName = dstPath + entry.getName();
                    // Only names ending in .mp4 or .ogg are extracted. Directory entries end with
                    // "/" and are passed over here too, so folders come only from the
                    // parent-directory step.
                    if (!fileName.endsWith(".mp4") && !fileName.endsWith(".ogg")) {
                        continue;
                    }

                    File file = new File(fileName);
                    // The containment check runs only for entries that pass the suffix filter.
                    if (!isInsideDir(dir, file)) {
                        return false;
                    }
                    if (entry.isDirectory()) {
                        if (!file.isDirectory() && !file.mkdirs()) {
                            return false;
                        }
                    } else {
                        File parentDir = file.getParentFile();
                        if ((parentDir != null) && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                            return false;
                        }

                        BufferedOutputStream outs = new BufferedOutputStream(
                                new FileOutputStream(file, false), BUFFER_SIZE);
                        try {
                            int readed;
                            while ((readed = in.read(buff, 0, BUFFER_SIZE)) != -1) {
                                outs.write(buff, 0, readed);
                            }
                            in.closeEntry();
                        } finally {
                            outs.flush();
                            outs.close();
                        }
                    }
                }
            } finally {
                in.close();
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 压缩文件或文件夹
     *
     * @param filePath 源文件路径
     * @param zipPath  zip文件路径
     */
    public static boolean zipFile(final String filePath, final String zipPath) {
        ZipOutputStream zipOut = null;
        boolean ret = false;
        try {
            zipOut = new ZipOutputStream(new FileOutputStream(zipPath));
            File file = new File(filePath);
            // A directory's entries are named relative to it, so its files sit at the top of the
            // zip; a single file's entry is its own name.
            String path = file.getParent() == null ? "" : file.getParent() + File.separator;
            // "/a/b" as a directory gives parent "/a/b/" and entries such as "x" or "sub/y";
            // "/a/c.txt" gives parent "/a/" and one entry "c.txt".
            ret = file.isDirectory() ? addFileToZip(file.getPath() + File.separator, "", zipOut)
                    : addFileToZip(path, file.getName(), zipOut);
        } catch (Exception e) {
            ret = false;
        } finally {
            if (zipOut != null) {
                try {
                    // finish writes the zip's central directory before the stream is closed. Close
                    // errors are ignored and do not change the result.
                    zipOut.finish();
                    zipOut.close();
                } catch (IOException ignored) {
                }
            }
        }
        return ret;
    }

    // 返回配置文件的输入流，由调用者负责关闭输入流
    private static InputStream openConfigEntry(final String zipPath,
                                               final String confName) {
        InputStream in;
        ZipInputStream zipIn = null;
        ZipFile zipFile = null;
        try {
            // The ZipInputStream walks the local headers in archive order, and ZipFile supplies
            // the data of the entry with the matching name.
            zipIn = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(zipPath), BUFFER_SIZE));
            // The config is copied into memory so this ZipFile can be closed before returning;
            // the ZipInputStream is only used to find the entry.
            zipFile = new ZipFile(zipPath);

            // The entry name must equal confName exactly, so only a config.xml at the archive root
            // matches, and the first match wins.
            while (true) {
                ZipEntry entry = zipIn.getNextEntry();
                if (entry == null) {
                    break;
                }
                if (entry.isDirectory()) {
                    continue;
                }
                // Entries whose size is zero are skipped; an unknown size (-1), as in a config
                // written without a size in its local header, is accepted.
                if ((entry.getSize() != 0) && entry.getName().equals(confName)) {
                    InputStream entryIn = zipFile.getInputStream(entry);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try {
                        byte[] buff = new byte[BUFFER_SIZE];
                        int readed;
                        while ((readed = entryIn.read(buff)) != -1) {
                            bytes.write(buff, 0, readed);
                        }
                    } finally {
                        entryIn.close();
                    }
                    in = new ByteArrayInputStream(bytes.toByteArray());
                    // The caller owns this stream; the finally block closes zipIn and zipFile.
                    return in;
                }
            }
            // No matching entry, like any exception, gives null to the caller.
            return null;
        } catch (Exception e) {
            in = null;
        } finally {
            if (zipIn != null) {
                try {
                    zipIn.close();
                } catch (IOException ignored) {
                }
            }
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }

        return in;
    }

    /**
     * 递归压缩文件夹
     *
     * @param parent  压缩文件夹目录的父目录
     * @param relPath 相对子路径，就是压缩文件夹的目录名称
     * @param zipOut  压缩输出流
     */
    private static boolean addFileToZip(final String parent, final String relPath, ZipOutputStream zipOut) {
        if (zipOut == null) {
            return false;
        }
        // relPath is both the entry name and, joined to parent, the file on disk, so parent must
        // end with a separator.
        File file = new File(parent + relPath);
        if (file.isFile()) { // 判断是否属于文件，还是文件夹
            FileInputStream in = null;
            try {
                ZipEntry zipEntry = new ZipEntry(relPath);
                in = new FileInputStream(file);
                zipOut.putNextEntry(zipEntry); // 写入压缩包里
                byte[] buff = new byte[BUFFER_SIZE];
                int readed;
                while ((readed = in.read(buff)) != -1) {
                    zipOut.write(buff, 0, readed);
                }
                zipOut.closeEntry();
            } catch (FileNotFoundException e) {
                // Any read or write failure ends this file with false, which makes every enclosing
                // recursive call return false too.
                return false;
            } catch (Exception e) {
                return false;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        } else { // 文件夹
            // Any path that is not a regular file is treated as a directory and listed here.
            String fileList[] = file.list();
            // 没有文件，则创建一个空目录
            if (fileList.length <= 0) {
                // An empty directory is kept as an entry whose name ends in a separator, since it
                // has no files to imply it.
                ZipEntry zipEntry = new ZipEntry(relPath + File.separator);
                try {
                    zipOut.putNextEntry(zipEntry);
                    zipOut.closeEntry();
                } catch (IOException e) {
                    return false;
                }
            }
            // 递归压缩
            for (int i = 0; i < fileList.length; i++) {
                // A failed child entry makes the whole call return false.
                String childPath = relPath.length() == 0 ? fileList[i] : relPath + File.separator + fileList[i];
                if (!addFileToZip(parent, childPath, zipOut)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 解压主题压缩包到指定目录中，并根据缓存策略决定是否需要缓存天气视频
     */
    public static boolean extractTheme(final String zipPath, final String targetPath,
                                       boolean cache) {
        try {
            final String confName = VideoConfigManager.CONFIG_FILE_NAME;
            // A missing or unreadable config.xml fails the call before anything is extracted.
            InputStream in = openConfigEntry(zipPath, confName);
            if (in == null) {
                return false;
            }
            // 加载到新配置前先清空
            if (!VideoConfigManager.loadFromStream(in)) {
                return false;
            }
            File dir = new File(targetPath);
            byte[] buff = new byte[BUFFER_SIZE];
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            ZipInputStream zipIn = new ZipInputStream(
                    new BufferedInputStream(new FileInputStream(zipPath), BUFFER_SIZE));
            try {
                // The task is finished in finally, so early returns inside the loop also close it.
                ThemeDownloadManager.getInstance().startTask();
                while (true) {
                    ZipEntry entry = zipIn.getNextEntry();
                    if (entry == null) {
                        break;
                    }
                    // As in extractVideoFiles, targetPath must end with a separator because the
                    // entry name is appended directly.
                    String fileName = targetPath + entry.getName();
                    File file = new File(fileName);
                    if (!isInsideDir(dir, file)) {
                        return false;
                    }
                    if (entry.isDirectory()) {
                        if (!file.isDirectory() && !file.mkdirs()) {
                            return false;
                        }
                        continue;

                    } else {
                        // 有可能目录内不包含任何zip条目，此时仍然需要创建目录
                        File parentDir = file.getParentFile();
                        if ((parentDir != null) && !parentDir.isDirectory() && !parentDir.mkdirs()) {
                            return false;
                        }

                        BufferedOutputStream outs = new BufferedOutputStream(
                                new FileOutputStream(file, false), BUFFER_SIZE);
                        try {
                            // 写入文件
                            int readed;
                            while ((readed = zipIn.read(buff, 0, BUFFER_SIZE)) != -1) {
                                outs.write(buff, 0, readed);
                            }
                            zipIn.closeEntry();
                            // With cache set, each extracted .mp4 is handed to
                            // ThemeDownloadManager.loadVideoFrame right after its data is written.
                            if (cache) {
                                if (fileName.endsWith(".mp4")) { // 当前解压条目为天气视频文件
                                    // The output is flushed first so the file is complete on
                                    // disk before the frame is loaded.
                                    outs.flush();
                                    ThemeDownloadManager.getInstance().loadVideoFrame(file);
                                }
                            }
                        } finally {
                            outs.flush();
                            outs.close();
                        }
                    }
                }
            } finally {
                try {
                    // The nested finally closes the zip stream even if finishTask throws.
                    ThemeDownloadManager.getInstance().finishTask();
                } finally {
                    zipIn.close();
                }
            }
        } catch (Exception e) {
            // Exceptions from config loading, extraction or frame loading all become false.
            return false;
        }

        return true;
    }
}
