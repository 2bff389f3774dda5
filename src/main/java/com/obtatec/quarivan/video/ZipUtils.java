/*
 * Extracts a zip archive into a directory, and packs a file or directory tree into a zip archive,
 * using java.util.zip streams and one shared buffer size. Both unzip overloads walk the entries in
 * order and resolve each one against the output folder. They reject any entry whose canonical path
 * falls outside that folder, create directories as needed and stream the file bytes out. The
 * three-argument overload can also hand extracted .mp4 files to ThemeDownloadManager. zip opens the
 * output stream and hands off to addToZip, which recurses through directories; every public method
 * reports failure as false instead of throwing.
 */
package com.obtatec.quarivan.video;

import com.obtatec.amiweathertheme.download.ThemeDownloadManager;
import com.obtatec.framework.log.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {
    private static final String TAG = "ZipUtils";

    //解压缩功能
    //将zipFileString 解压缩到outPathString目录下
    private static final int BUFFER_SIZE = 1024;

    /**
     * Returns true only when the output folder exists or could be created and every entry was
     * written. An early false leaves any files extracted so far in place, and an exception is
     * logged and also yields false. Entry paths are built as outPathString + separator + name, so
     * "out" and "a/b.txt" give "out/a/b.txt".
     */
    public static boolean unzip(String zipFileString, String outPathString) {
        boolean flag = false;
        try {
            File folder = new File(outPathString);
            byte[] buf = new byte[BUFFER_SIZE];
            Logger.verbose(TAG, "f.isDirectory() = " + folder.isDirectory());
            // An existing directory is reused; otherwise mkdirs must succeed, or the method skips
            // the archive entirely and returns false.
            if (folder.isDirectory() || folder.mkdirs()) {
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(
                        new FileInputStream(zipFileString), BUFFER_SIZE));
                // This finally closes the archive stream on every path out of the loop, including
                // the early returns inside it.
                try {
                    while (true) {
                        ZipEntry zipEntry = zipInputStream.getNextEntry();
                        if (zipEntry == null) {
                            break;
                        }
                        String szPath = outPathString + File.separator + zipEntry.getName();
                        Logger.verbose(TAG, "path = " + szPath);
                        File file = new File(szPath);
                        // Stops extraction at the first entry whose resolved path leaves the
                        // output folder, for example a name containing "../"; entries written
                        // before it remain on disk.
                        if (!isInsideFolder(folder, file)) {
                            return false;
                        }
                        // A directory entry only creates the directory; a directory that already
                        // exists counts as success.
                        if (zipEntry.isDirectory()) {
                            if (!file.isDirectory() && !file.mkdirs()) {
                                return false;
                            }
                        } else {
                            // Archives need not list a file's parent directories before the file
                            // itself, so the parent chain is created here on demand.
                            File parent = file.getParentFile();
                            if (parent != null && !parent.isDirectory()) {
                                if (!parent.mkdirs()) {
                                    return false;
                                }
                            }

                            // The false argument truncates, so an existing file at this path is
                            // overwritten rather than appended to.
                            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                            BufferedOutputStream bufferOutputStream = new BufferedOutputStream(
                                    fileOutputStream, BUFFER_SIZE);
                            int readLen = 0;
                            try {
                                // read returns -1 at the end of the current entry, not at the end
                                // of the archive, so this loop copies exactly one entry.
                                while ((readLen = zipInputStream.read(buf, 0, buf.length)) != -1) {
                                    bufferOutputStream.write(buf, 0, readLen);
                                }
                                zipInputStream.closeEntry();
                            } finally {
                                bufferOutputStream.flush();
                                bufferOutputStream.close();
                            }
                        }
                    }
                } finally {
                    zipInputStream.close();
                }
                flag = true;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "Unzip exception", e);
        }

        return flag;
    }

    /**
     * Compares canonical paths so that ".." segments are resolved before the check. A separator is
     * appended to the base before the prefix test, so with base "/out" the sibling "/out2/x" fails
     * while "/out/x" passes; the folder itself also counts as inside.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String base = folder.getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.equals(base) || target.startsWith(prefix);
    }

    /**
     * Adds the file or directory at parent + fileName, using fileName as the entry name. Returns
     * false when the stream is null, or when writing a single file or an empty-directory entry
     * fails. A directory yields false as soon as adding one of its children fails, and true once
     * every child has been added.
     */
    private static boolean addToZip(String parent, String fileName, ZipOutputStream zipOutputStream) {
        boolean flag = false;
        if (zipOutputStream != null) {
            File file = new File(parent + fileName);
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(fileName);
                FileInputStream inputStream = null;
                try {
                    // The input is opened before putNextEntry, so a file that cannot be opened
                    // adds no entry at all.
                    inputStream = new FileInputStream(file);
                    zipOutputStream.putNextEntry(zipEntry);
                    int len = 0;
                    byte[] buffer = new byte[BUFFER_SIZE];
                    while ((len = inputStream.read(buffer)) != -1) {
                        zipOutputStream.write(buffer, 0, len);
                    }
                    zipOutputStream.closeEntry();
                } catch (Exception e) {
                    // flag is still false here; the finally block below still closes the input
                    // stream.
                    return flag;
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                String fileList[] = file.list();
                //若file是空文件夹
                if (fileList.length <= 0) {
                    ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                    try {
                        zipOutputStream.putNextEntry(zipEntry);
                        zipOutputStream.closeEntry();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return flag;
                    }
                }
                //若file是文件夹
                for (int i = 0; i < fileList.length; i++) {
                    // Each child recurses with its path relative to parent. For example, parent
                    // "/d/" and fileName "pics" holding a.png leads to fileName "pics/a.png".
                    String childName = fileName.length() == 0 ? fileList[i] : fileName + File.separator + fileList[i];
                    if (!addToZip(parent, childName, zipOutputStream)) {
                        return flag;
                    }
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Does the same extraction as the two-argument overload, with two differences. The entry name
     * is appended to outPathString with no separator inserted, so "/v/" and "rain.mp4" give
     * "/v/rain.mp4". Extracted .mp4 files can also be imported when the flag is set.
     */
    public static boolean unzip(String zipFileString, String outPathString, boolean needImportVideo) {
        boolean flag = false;
        try {
            File folder = new File(outPathString);
            byte[] buf = new byte[BUFFER_SIZE];
            Logger.verbose(TAG, "f.isDirectory() = " + folder.isDirectory());
            if (folder.isDirectory() || folder.mkdirs()) {
                ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(
                        new FileInputStream(zipFileString), BUFFER_SIZE));
                try {
                    while (true) {
                        ZipEntry zipEntry = zipInputStream.getNextEntry();
                        if (zipEntry == null) {
                            break;
                        }
                        String szPath = outPathString + zipEntry.getName();
                        Logger.verbose(TAG, "path = " + szPath);
                        File file = new File(szPath);
                        if (!isInsideFolder(folder, file)) {
                            return false;
                        }
                        if (zipEntry.isDirectory()) {
                            if (!file.isDirectory() && !file.mkdirs()) {
                                return false;
                            }
                        } else {
                            File parent = file.getParentFile();
                            if (parent != null && !parent.isDirectory()) {
                                if (!parent.mkdirs()) {
                                    return false;
                                }
                            }

                            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                            BufferedOutputStream bufferOutputStream = new BufferedOutputStream(
                                    fileOutputStream, BUFFER_SIZE);
                            int readLen = 0;
                            try {
                                while ((readLen = zipInputStream.read(buf, 0, buf.length)) != -1) {
                                    bufferOutputStream.write(buf, 0, readLen);
                                }
                                zipInputStream.closeEntry();
                                // Only paths ending in ".mp4" (case-sensitive) are imported, and
                                // only after the entry's bytes have been copied and the entry
                                // closed.
                                if (needImportVideo && szPath.endsWith(".mp4")) {
                                    bufferOutputStream.flush();
                                    ThemeDownloadManager.getInstance().loadVideoFrame(file);
                                }
                            } finally {
                                bufferOutputStream.flush();
                                bufferOutputStream.close();
                            }
                        }
                    }
                } finally {
                    zipInputStream.close();
                }
                flag = true;
            }
        } catch (Exception e) {
            Logger.debug(TAG, "Unzip exception", e);
        }

        return flag;
    }

    /**
     * Packs fileString, either a file or a directory tree, into a new archive at zipFileString.
     * A directory's entries are named relative to it; a single file's entry is its own name.
     * finish and close run in finally so the archive is completed even if adding entries threw; an
     * exception leaves flag false.
     */
    public static boolean zip(String fileString, String zipFileString) {
        boolean flag = false;
        ZipOutputStream zipOutputStream = null;
        try {
            zipOutputStream = new ZipOutputStream(new FileOutputStream(zipFileString));
            File file = new File(fileString);
            String parent = file.getParent() == null ? "" : file.getParent() + File.separator;
            flag = file.isDirectory() ? addToZip(file.getPath() + File.separator, "", zipOutputStream)
                    : addToZip(parent, file.getName(), zipOutputStream);
        } catch (Exception e) {
        } finally {
            if (zipOutputStream != null) {
                try {
                    zipOutputStream.finish();
                    zipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;

    }
}
