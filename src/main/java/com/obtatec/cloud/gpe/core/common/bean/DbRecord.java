/*
 * Immutable pairing of a dbid string with a long timestamp, both fixed at construction; toString
 * prints them as labelled fields.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class DbRecord {
    private String dbid;
    private long mTimestamp;

    public DbRecord(String dbid, long timestamp) {
        this.dbid = dbid;
        this.mTimestamp = timestamp;
    }

    public String getDbid() {
        return this.dbid;
    }

    public long getTimestamp() {
        return this.mTimestamp;
    }

    @Override
    public String toString() {
        return "Dbid = " + dbid + ", timestamp = " + mTimestamp;
    }
}
