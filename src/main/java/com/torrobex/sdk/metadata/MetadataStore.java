/*
 * Persists SDK configuration in two places. The last server metadata JSON goes to a .sdk_cfg file
 * under the app's files directory. The enabled flag, the update time and the refresh interval are
 * stored as longs in the SDK_CONFIG shared preferences. The constructor creates the directory and
 * loads any saved file. saveMetadata replaces the in-memory entry only after the file write
 * succeeds, which keeps memory and disk in step.
 */
package com.torrobex.sdk.metadata;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

import org.json.JSONObject;

public final class MetadataStore {
	private Context context = null;
	private String metadataDir = null;
	private MetadataEntry metadata = null;

	public MetadataStore(Context context) {
		this.context = context;
		// The directory path ends with a slash, so file names can be appended directly; the result
		// of mkdirs is ignored.
		this.metadataDir = this.context.getFilesDir() + "/Media/METADATA/";
		File dir = new File(metadataDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		// A missing, unreadable or malformed file leaves metadata null, so getServerUpdatedTime
		// then reports 0.
		String metadataContent = this.readFile(".sdk_cfg");
		if (null != metadataContent) {
			try {
				this.metadata = MetadataEntry.parse(new JSONObject(
						metadataContent));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Returns null when the file is absent or reading fails, and an empty string for an empty
	 * file.
	 */
	private String readFile(String fileName) {
		String content = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		try {
			String pathname = metadataDir + fileName;
			File file = new File(pathname);
			if (file.exists() == true) {
				String str = "";
				StringBuilder sb = new StringBuilder(str);

				isr = new InputStreamReader(new FileInputStream(file), "UTF8");
				br = new BufferedReader(isr);
				// readLine strips line terminators, so the lines of a multi-line file are joined
				// with no separator.
				while ((str = br.readLine()) != null) {
					sb.append(str);
				}
				content = sb.toString();
			}
		} catch (Exception e) {
		} finally {
			try {
				if (null != isr) {
					isr.close();
				}
				if (null != br) {
					br.close();
				}
			} catch (Exception e) {
			}
		}
		return content;
	}

	private boolean writeFile(String fileName, String content) {
		boolean suc = false;
		BufferedWriter output = null;
		try {
			String pathname = metadataDir + fileName;
			// Opening with append set to false truncates any previous content before the write.
			output = new BufferedWriter(
					new FileWriter(pathname, false));
			output.write(content);
			output.flush();
			output.close();
			suc = true;
		} catch (Exception e) {
		} finally {
			try {
				if (null != output) {
					output.close();
				}
			} catch (Exception e) {
			}
		}
		return suc;
	}

	@SuppressLint("CommitPrefEdits")
	private void putLong2(String key, long value) {
		SharedPreferences sf = context.getSharedPreferences("SDK_CONFIG",
				Context.MODE_PRIVATE);
		// commit writes the change synchronously before returning.
		sf.edit().putLong(key, value).commit();
	}

	private long getLong2(String key, long defv) {
		SharedPreferences sf = context.getSharedPreferences("SDK_CONFIG",
				Context.MODE_PRIVATE);
		return sf.getLong(key, defv);
	}

	public final void setUpdatedTime(long time) {
		// Key "1" holds the last update time; getUpdatedTime reads it back with a default of 0.
		this.putLong2("1", time);
	}

	public final void setEnabled(boolean enabled) {
		long enabledInt = enabled ? 1 : 0;
		// Stores 1 or 0 under key "0". isEnabled treats any nonzero value as true and defaults to
		// disabled.
		this.putLong2("0", enabledInt);
	}

	public final boolean isEnabled() {
		long enabledInt = this.getLong2("0", 0);
		return enabledInt != 0;
	}

	public final long getUpdatedTime() {
		return this.getLong2("1", 0);
	}

	public final long getRefreshInterval() {
		// Returns 60 * 1000 = 60000 milliseconds when key "2" has never been written; this class
		// has no setter for that key.
		return this.getLong2("2", 60 * 1000);
	}

	public final long getServerUpdatedTime() {
		return this.metadata != null ? this.metadata.updatedTime : 0;
	}

	/**
	 * Synchronized so concurrent saves cannot interleave the file write with the field update. A
	 * failed write keeps the previous entry.
	 */
	public final synchronized boolean saveMetadata(JSONObject json) {
		boolean suc = false;
		try {
			MetadataEntry entry = MetadataEntry.parse(json);
			boolean writeSuc = this.writeFile(".sdk_cfg", json.toString());
			if (writeSuc) {
				this.metadata = entry;
				suc = true;
			}
		} catch (Exception e) {
		}
		return suc;
	}
}
