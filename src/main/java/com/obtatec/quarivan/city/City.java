/*
 * Holds one stored city: id, name, location flag and deleted flag. It derives its lookup key and
 * storage string from these fields. equals and hashCode use the same four fields, so equal cities
 * hash alike.
 */
package com.obtatec.quarivan.city;

public class City {
    private String id;
    private String name;
    private String locateFlag;
    private boolean deleted;

    public void setLocateFlag(String locateFlag) {
        this.locateFlag = locateFlag;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof City))
            return false;

        if (o == this)
            return true;

        City c = (City) o;
        // All four fields must be non-null on both objects for this comparison.
        return name.equals(c.name) && locateFlag.equals(c.locateFlag)
                && id.equals(c.id) && deleted == c.deleted;
    }

    /**
     * Key used for forecast lookups: name and id joined by a dash, e.g. "Name-42".
     */
    public String getCity() {
        return name + "-" + id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        int result = 11;
        result = 31 * result + id.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + locateFlag.hashCode();
        result = 31 * result + (deleted ? 1 : 0);
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toStorageString() {
        return name + "-" + id + "-" + locateFlag;
    }

    /**
     * True only when the flag is exactly "yes".
     */
    public boolean isLocated() {
        return locateFlag.equals("yes");
    }

    public boolean isDeleted() {
        return deleted;
    }
}
