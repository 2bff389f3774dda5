/*
 * Holds one parsed metadata record. parse reads updated_time, url and md5, and uses 0 or null when
 * a key is missing.
 */
package com.torrobex.sdk.metadata;

import org.json.JSONObject;

final class MetadataEntry {
	public long updatedTime = 0;
	public String url = null;
	public String md5 = null;

	public static MetadataEntry parse(JSONObject json) {
		MetadataEntry entry = new MetadataEntry();
		entry.updatedTime = json.optLong("updated_time", 0);
		entry.url = json.optString("url", null);
		entry.md5 = json.optString("md5", null);
		return entry;
	}
}
