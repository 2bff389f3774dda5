/*
 * Reads one line of UTF-8 text from a file, either the first or the second, and hides every
 * failure behind its return value. Both methods open the file, read it through a buffered reader,
 * and close the reader and streams in a finally block, swallowing any error on close as well. The
 * two methods differ in what they return when the file does not exist.
 */
package com.quarivan.library.data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件行读取器。
 *
 */
class FileLineReader {

    // 读取文件的第二行
    static String readSecondLine(String filePath) {
        FileInputStream fileIS = null;
        InputStreamReader inputStream = null;
        BufferedReader reader = null;
        String line = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                fileIS = new FileInputStream(file);
                inputStream = new InputStreamReader(fileIS, "utf-8");
                reader = new BufferedReader(
                        new InputStreamReader(fileIS, "utf-8"));
                // The first line is read and thrown away so that the next call returns line two; a
                // file with only one line gives null.
                reader.readLine();
                line = reader.readLine();
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (Exception e) {

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (fileIS != null) {
                    fileIS.close();
                    fileIS = null;
                }
            } catch (IOException e) {
            }
        }
        // Null when the file is missing, when it has fewer than two lines, or when any exception
        // was caught while reading.
        return line;
    }

    static String readFirstLine(String filePath) {
        FileInputStream fileIS = null;
        InputStreamReader inputStream = null;
        BufferedReader reader = null;
        String line = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                fileIS = new FileInputStream(file);
                inputStream = new InputStreamReader(fileIS, "utf-8");
                reader = new BufferedReader(
                        new InputStreamReader(fileIS, "utf-8"));
                // An empty file gives null here, unlike a missing file.
                line = reader.readLine();
            } else {
                // A missing file reports "0" rather than null, so null only comes from an empty
                // file or a failed read.
                line = "0";
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        } catch (Exception e) {

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                    reader = null;
                }
                if (inputStream != null) {
                    inputStream.close();
                    inputStream = null;
                }
                if (fileIS != null) {
                    fileIS.close();
                    fileIS = null;
                }
            } catch (IOException e) {
            }
        }
        return line;
    }
}
