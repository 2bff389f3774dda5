/*
 * Static helpers for reading text files, copying and writing byte or string data to files,
 * deleting files and directory trees, creating files and parent directories, and splitting path
 * strings into name, extension and parent. Path splitting works on the last File.separator and the
 * last dot. createParentDirs builds on getParentPath, and writeStream, writeString and createFile
 * call it before opening their output. All byte writing goes through writeStream(File,
 * InputStream, boolean), to which the other writeStream overloads and copyFile forward. I/O
 * failures in the readers and writers are rethrown as RuntimeException, while readText and
 * readLines return null for a path that is not a regular file.
 */
package com.obtatec.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件操作类
 */
public final class FileUtils {

    private static final String DOT = ".";

    private FileUtils() {
    }

    /**
     * 读取文本文件
     * 
     * @param filePath 文件路径
     * @param encode 文据编码类型，如："UTF-8，GBK，GB2312"
     * @return 文件内容
     */
    public static StringBuilder readText(String filePath, String encode) {
        File file = new File(filePath);
        StringBuilder content = new StringBuilder("");
        // A missing path or a directory skips reading and yields null, so callers must tell null
        // apart from an empty builder, which an existing empty file produces.
        if (file != null && file.isFile()) {
            BufferedReader br = null;

            try {
                // The charset comes from the caller by name; an unknown name throws
                // UnsupportedEncodingException, an IOException, so it surfaces as the
                // RuntimeException below.
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encode));
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Separators go only between lines: lines "a" and "b" build "a\r\nb" with no
                    // trailing separator, whatever line ending the file itself used, since
                    // readLine strips it.
                    if (!content.toString().equals("")) {
                        content.append("\r\n");
                    }
                    content.append(line);
                }
                br.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException occurred. ", e);
            } finally {
                // Closes the reader on the exception path; a failure to close here is rethrown and
                // replaces any exception already on its way out.
                if (br != null) {
                    try {
                        br.close();
                        br = null;
                    } catch (IOException e) {
                        throw new RuntimeException("IOException", e);
                    }
                }
            }
        } else {
            content = null;
        }
        return content;
    }

    /**
     * 复制文件
     * 
     * @param pathFrom 源文件路径
     * @param pathTo 目标文件路径
     * @return 复制成功 return true
     */
    public static boolean copyFile(String pathFrom, String pathTo) {
        FileInputStream stream = null;
        try {
            // A missing or unreadable source fails here, before the target file or its directories
            // are touched.
            stream = new FileInputStream(pathFrom);
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException", e);
        }
        // writeStream closes this stream only once the target is open, so copyFile closes it too.
        try {
            return writeStream(pathTo, stream);
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                // already closed or nothing more to release
            }
        }
    }

    /**
     * 读取文本行
     * 
     * @param filePath 文件路径
     * @param encode 文件编码
     * @return 文件内容的行集合(如果文件不存在 return null，否则 return List<行内容>)
     */
    public static List readLines(String filePath, String encode) {
        File file = new File(filePath);
        List contentList = new ArrayList();
        // An existing empty file yields an empty list, while a missing path or a directory yields
        // null.
        if (file != null && file.isFile()) {
            BufferedReader br = null;
            try {
                br = new BufferedReader(new InputStreamReader(new FileInputStream(file), encode));
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Each element is one line without its terminator.
                    contentList.add(line);
                }
                br.close();
            } catch (IOException e) {
                throw new RuntimeException("IOException", e);
            } finally {
                if (br != null) {
                    try {
                        br.close();
                        br = null;
                    } catch (IOException e) {
                        throw new RuntimeException("IOException", e);
                    }
                }
            }
        } else {
            contentList = null;
        }
        return contentList;
    }
    
    /**
     * 写入二进制流
     * @param file 要写入的目标文件
     * @param inputStream 源输入流
     * @return boolean
     */
    public static boolean writeStream(File file, InputStream inputStream) {
        // Passes append as false, so an existing target is overwritten from the start.
        return writeStream(file, inputStream, false);
    }

    /**
     * 将二进制流写入文件
     * 
     * @param file 要写入的目标文件
     * @param inputStream 源输入流
     * @param append 如果为 true，则将字节写入文件末尾处，而不是写入文件开始处
     * @return 写入成功 return true
     * @throws RuntimeException 文件未找到异常 | 输入输出异常
     */
    public static boolean writeStream(File file, InputStream inputStream, boolean append) {

        // Only set after the whole stream is copied and flushed; every failure throws instead, so
        // a normal return always carries true.
        boolean state = false;
        FileOutputStream fos = null;

        try {
            // The result is ignored; if the directories still do not exist, the FileOutputStream
            // constructor throws FileNotFoundException, rethrown below.
            createParentDirs(file.getAbsolutePath());
            // With append false an existing file is truncated to zero length before writing.
            fos = new FileOutputStream(file, append);
            try {
                // Copies in 1 KB chunks until read returns -1; writing only size bytes keeps a
                // short final read from adding stale bytes left in the buffer.
                byte[] buf = new byte[1024];
                int size = -1;
                while ((size = inputStream.read(buf)) != -1) {
                    fos.write(buf, 0, size);
                }
                fos.flush();
                state = true;
            } catch (FileNotFoundException e) {
                throw new RuntimeException("FileNotFoundException", e);
            } catch (IOException e) {
                throw new RuntimeException("IOException ", e);
            }
        } catch (FileNotFoundException e) {
            throw new RuntimeException("FileNotFoundException", e);
        } finally {
            // Both streams are closed only when the output was opened, output first; if opening
            // the target failed, the caller's input stays open, and if closing the output throws,
            // the input is not closed either.
            if (fos != null) {
                try {
                    fos.close();
                    inputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException", e);
                }
            }
        }
        return state;
    }

    /**
     * 写入二进制流
     * 
     * @param filePath 要写入的目标文件路径
     * @param inputStream 源输入流
     * @return boolean
     */
    public static boolean writeStream(String filePath, InputStream inputStream) {
        // Passes append as false, so an existing file is overwritten.
        return writeStream(filePath, inputStream, false);
    }

    /**
     * 将二进制流写入文件
     * 
     * @param filePath 要写入的目标文件路径
     * @param inputStream 源输入流
     * @param append 如果为 true，则将字节写入文件末尾处，而不是写入文件开始处
     * @return 写入成功 return true
     * @throws RuntimeException 路径为空 | 文件未找到异常 | 输入输出异常
     */
    public static boolean writeStream(String filePath, InputStream inputStream, boolean append) {
        // Only null is rejected here; an empty path goes on to the File-based overload.
        if (filePath == null) {
            throw new RuntimeException("filePath == null");
        }
        return writeStream(new File(filePath), inputStream, append);
    }

    /**
     * 将字符串写入文件
     * 
     * @param filePath 文件路径
     * @param body 字符串内容
     * @param append 如果为 true，则将字节写入文件末尾处，而不是写入文件开始处
     * @return boolean
     */
    public static boolean writeString(String filePath, String body, boolean append) {
        boolean state = false;
        OutputStreamWriter optwriter = null;
        try {
            // A bare name such as "b.txt" has an empty parent; the result is ignored, and a
            // directory that cannot be made shows up as the FileOutputStream failure below.
            createParentDirs(filePath);
            // The text is always encoded as UTF-8, independent of the platform default; append
            // false truncates an existing file.
            optwriter = new OutputStreamWriter(new FileOutputStream(filePath, append), "utf-8");
            try {
                optwriter.write(body);
                state = true;
            } catch (IOException e) {
                throw new RuntimeException("IOException", e);
            }
        } catch (IOException e) {
            throw new RuntimeException("IOException", e);
        } finally {
            if (optwriter != null) {
                try {
                    // Closing flushes the writer's buffered bytes, so the data is only complete on
                    // disk after this call; a failure here is rethrown even though state is
                    // already true.
                    optwriter.close();
                } catch (IOException e) {
                    throw new RuntimeException("IOException", e);
                }
            }
        }
        return state;
    }

    /**
     * 删除文件（递归删除目录）
     * 
     * @param path 文件/目录路径
     * @return 删除成功或路径为空 return true，否则 return false
     */
    public static boolean deleteFile(String path) {
        // Starts true, so a null, empty or nonexistent path counts as success without touching the
        // disk.
        boolean state = true;
        if (!isNull(path)) {
            File file = new File(path);
            if (file.exists()) {
                if (file.isFile()) {
                    state = file.delete();
                } else if (file.isDirectory()) {
                    File[] files = file.listFiles();
                    for (File deleteFile : files) {
                        if (deleteFile.isFile()) {
                            // A plain file that cannot be deleted ends the walk at once with
                            // false, leaving the remaining entries and the directory itself in
                            // place.
                            if (!deleteFile.delete()) {
                                return false;
                            }
                        } else if (deleteFile.isDirectory()) {
                            // The nested result is not checked directly; a subdirectory that stays
                            // non-empty makes the final delete of this directory fail, so false
                            // still reaches the caller.
                            deleteFile(deleteFile.getAbsolutePath());
                        }
                    }
                    state = file.delete();
                } else {
                    // The path exists but is neither a regular file nor a directory.
                    state = false;
                }
            }
        }
        return state;
    }

    /**
     * 获取不带扩展名的文件名
     * 
     * @param path 文件路径
     * @return String
     */
    public static String getFileNameWithoutExtension(String path) {
        if (!isNull(path)) {
            int index;
            int lastDotIndex = path.lastIndexOf(DOT);
            int lastSepIndex = path.lastIndexOf(File.separator);
            // With separator "/": no separator means the whole path is the name, so "b.tar.gz"
            // gives "b.tar", "b" stays "b", and ".bashrc" gives "".
            if (lastSepIndex == -1) {
                if (lastDotIndex == -1) {
                    // no / no .
                    return path;
                }
                return path.substring(0, lastDotIndex);
            }
            // have /
            if (lastDotIndex == -1) {
                // have / no .
                index = lastSepIndex + 1;
                // "a/b" gives "b": no dot anywhere, so everything after the last separator is
                // kept.
                return path.substring(index);
            }
            // "a/b.txt" gives "b": the dot lies after the last separator, so it marks the
            // extension.
            if (lastSepIndex < lastDotIndex) {
                // . after /
                index = lastSepIndex + 1;
                return path.substring(index, lastDotIndex);
            }
            // . before /
            index = lastSepIndex + 1;
            // "a.d/b" gives "b": the only dot belongs to a directory, so the name keeps no cut.
            return path.substring(index);
        }
        // Null and "" come back unchanged.
        return path;
    }

    /**
     * 获取文件名
     * 
     * @param path 文件路径
     * @return String
     */
    public static String getFileName(String path) {
        if (!isNull(path)) {
            int index;
            int lastSepIndex = path.lastIndexOf(File.separator);
            if (lastSepIndex != -1) {
                index = lastSepIndex + 1;
                // With separator "/": "a/b.txt" gives "b.txt", and "a/" gives "".
                return path.substring(index);
            }
        }
        // A path without a separator, and null or "", come back unchanged.
        return path;
    }

    /**
     * 获取文件的上级目录
     * 
     * @param path 文件路径
     * @return String
     */
    public static String getParentPath(String path) {
        if (!isNull(path)) {
            int lastSepIndex = path.lastIndexOf(File.separator);
            if (lastSepIndex == -1) {
                // A bare name such as "b.txt" has no parent and gives "".
                return "";
            }
            // "a/b.txt" gives "a"; "/b" gives "" because the separator sits at index 0.
            return path.substring(0, lastSepIndex);
        }
        return path;
    }

    /**
     * 获取文件的后缀名(不含"."), 如 jpg，mp3
     * 
     * @param path 文件路径
     * @return String
     */
    public static String getFileExtension(String path) {
        if (!isNull(path)) {
            // With separator "/": "a/b.txt" gives "txt", "b.tar.gz" gives "gz", and "b." gives "".
            int lastDotIndex = path.lastIndexOf(DOT);
            int pathIndex = path.lastIndexOf(File.separator);
            int index;
            if (lastDotIndex == -1) {
                // no .
                return "";
            }
            // "a.d/b" gives "": the last dot belongs to a directory, not to the file name.
            if (pathIndex >= lastDotIndex) {
                // last / after .
                return "";
            }
            index = lastDotIndex + 1;
            return path.substring(index);
        }
        // Null and "" come back unchanged.
        return path;
    }

    /**
     * 功能：确保文件的父目录存在，不存在时自动创建
     * 
     * @param path 目标文件路径
     * @return 创建目录结构成功 return true， 否则 return false
     */
    public static boolean createParentDirs(String path) {
        File file = null;
        boolean state = true;
        // For a null path getParentPath returns null, but that value is only used on the non-null
        // branch below.
        String dir = getParentPath(path);
        if (isNull(path)) {
            state = false;
        } else {
            file = new File(dir);
            // An existing directory succeeds without touching the disk.
            if (file.exists() && file.isDirectory()) {
                state = true;
            } else {
                // mkdirs creates every missing level and returns false when any level cannot be
                // made; an empty dir, from a bare name such as "b.txt", reaches here too, and
                // createFile tolerates a false result in exactly that case.
                state = file.mkdirs();
            }
        }
        return state;
    }

    /**
     * 创建目录结构(同 createParentDirs，创建路径的上级目录)
     * 
     * @param path 文件路径
     * @return 创建文件目录成功 return true， 否则 return false
     */
    public static boolean createDirs(String path) {
        // Only the parent is created: for "a/b" the directory "a" is made, not "a/b".
        return createParentDirs(path);
    }

    /**
     * 判断是否是一个文件(文件必须存在，且类型是文件(非文件夹))
     * 
     * @param path 文件路径
     * @return boolean
     */
    public static boolean isFile(String path) {
        boolean state = false;
        // Null or "" gives false without building a File.
        if (!isNull(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                state = true;
            }
        }
        return state;
    }

    /**
     * 判断是否是一个目录(文件必须存在，且类型是目录)
     * 
     * @param path 文件路径
     * @return boolean
     */
    public static boolean isDirectory(String path) {
        boolean state = false;
        if (!isNull(path)) {
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                state = true;
            }
        }
        return state;
    }

    /**
     * 获取文件的大小(文件必须存在，且类型是文件(非文件夹))
     * 
     * @param path 文件路径
     * @return long
     */
    public static long getFileSize(String path) {
        // -1 marks a null or empty path, a missing path or a directory, which keeps it apart from
        // the 0 of an existing empty file.
        long size = -1L;
        if (!isNull(path)) {
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                size = file.length();
            }
        }
        return size;
    }

    /**
     * 判断字符串为null 或""
     * 
     * @param s 字符串
     * @return boolean
     */
    private static boolean isNull(String s) {
        // "".endsWith(s) holds only when s is empty, so this is a null-or-empty test; a string of
        // spaces counts as present.
        return (s == null || "".endsWith(s));
    }

    public static boolean makeDirs(String path) {
        // Same as createDirs, so only the parent of path is created.
        return createDirs(path);
    }

    /**
     * Creates the file, and its parent directories, when it does not exist yet.
     */
    public static boolean createFile(String path) {
        String dir = getParentPath(path);
        // Fails for a null or empty path, or when a non-empty parent could not be made; a bare
        // name such as "b.txt" has an empty parent, so a false result from createParentDirs is
        // tolerated and the file is created relative to the current directory.
        if (!createParentDirs(path) && (isNull(path) || !isNull(dir))) {
            return false;
        }
        try {
            File file = new File(path);
            // An existing path counts as success and is left as it is; createNewFile itself
            // returns false if the file appeared between the two checks.
            return file.exists() || file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean prepareFile(String path) {
        // Same as createFile.
        return createFile(path);
    }
}
