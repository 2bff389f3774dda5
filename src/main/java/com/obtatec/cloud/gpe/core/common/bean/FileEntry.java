/*
 * Describes one stored file: its directory and numeric index, which together give its path, plus a
 * title, content, file name and modified time. All fields are set through setters and none are
 * checked.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.io.File;

public class FileEntry {
    private int fileIndex;
    private String directory;
    private String title;
    private String content;
    private long modifiedTime;
    private String fileName;

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getDirectory() {
        return directory;
    }

    public int getFileIndex() {
        return fileIndex;
    }

    public String getFileName() {
        return fileName;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    // The entry is stored under its directory, named by its index.
    public String getFilePath() {
        // Example: directory "d" and index 3 give "d/3" where the separator is "/"; a null
        // directory yields "null/3", and fileName plays no part in the path.
        return directory + File.separator + fileIndex;
    }

    public void setFileIndex(int index) {
        this.fileIndex = index;
    }

    public void setDirectory(String directory) {
        this.directory = directory;
    }

    public void setFileName(String name) {
        this.fileName = name;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // The modified time is left out of this text.
        return directory + ", " + fileIndex + ", " + title + ", " + content
                + ", " + fileName;
    }
}
