/*
 * Reads the first or second line of a file decoded as UTF-8, opening a new stream on each call and
 * closing the readers and the stream in finally. I/O failures print a stack trace and end in null,
 * and any other exception ends in null without output.
 */
package com.weather.source;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

class FileTextReader {

	/**
	 * Returns the first line, or null for an empty file, because readLine gives null at end of
	 * input; the finally block still runs after the return.
	 */
	static String readFirstLine(final String filePath) {
		File file = null;
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;

		try {
			file = new File(filePath);
			if (file.exists()) {
				inputStream = new FileInputStream(file);
				inputStreamReader = new InputStreamReader(inputStream, "utf-8");
				br = new BufferedReader( new InputStreamReader(inputStream, "utf-8"));
				return br.readLine();
			}
			// A missing path gives the string "0", not null, while a path that exists but cannot
			// be read gives null.
			return "0";
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (final IOException ex) {
				}
			}
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (final IOException ex) {
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException ex) {
				}
			}
		}
		return null;
	}


	/**
	 * Discards one line and returns the next, so a one-line file gives null; a missing file also
	 * gives null here, unlike readFirstLine.
	 */
	static String readSecondLine(final String filePath) {
		File file = null;
		InputStream inputStream = null;
		InputStreamReader inputStreamReader = null;
		BufferedReader br = null;
		try {
			file = new File(filePath);
			if (file.exists()) {
				inputStream = new FileInputStream(file);
				inputStreamReader = new InputStreamReader(inputStream, "utf-8");
				br = new BufferedReader(new InputStreamReader(inputStream,"utf-8"));
				br.readLine();// discard first line
				return br.readLine();
			}
		} catch (final FileNotFoundException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final Exception e) {
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (final IOException ex) {
				}
			}
			if (inputStreamReader != null) {
				try {
					inputStreamReader.close();
				} catch (final IOException ex) {
				}
			}
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (final IOException ex) {
				}
			}
		}
		return null;
	}
}
