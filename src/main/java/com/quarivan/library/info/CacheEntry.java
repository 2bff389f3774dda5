package com.quarivan.library.info;

/**
 * One row of the cache table ("adverstisement"): its type, url, version and data. A cover picture
 * keeps its file path as key (the data) and its url as value; the healthy life page keeps its url
 * and version.
 */
public class CacheEntry {
    private String type;
    private String url;
    private String version;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setKey(String key) {
        this.data = key;
    }

    public String getValue() {
        return url;
    }

    public void setValue(String value) {
        this.url = value;
    }

    @Override
    public String toString() {
        return "CacheEntry [type=" + type + ", url=" + url + ", version=" + version + ", data=" + data + "]";
    }
}
