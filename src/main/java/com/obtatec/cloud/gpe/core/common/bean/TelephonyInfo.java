/*
 * Snapshot of a phone's SIM and network codes, network and phone type numbers, a SIM slot id and
 * an optional AttributeMap of extra values. Fields are set one by one through setters, and
 * toString joins them into one labelled line with the extra map at the end.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class TelephonyInfo {
    private String simMcc;
    private String simMnc;
    private String networkMcc;
    private String networkMnc;
    private int networkType;
    private int phoneType;
    /**
     * The SIM id starts at 0, as do the two int type fields, while the strings and extra stay
     * null.
     */
    private int simId = 0;
    private AttributeMap extra;

    /**
     * Static factory that returns a new StringAttributeMap built from the alias string; it does
     * not touch any TelephonyInfo, so callers must pass the result to setExtra themselves.
     */
    public static final AttributeMap parse(String alias) {
        return new StringAttributeMap(alias);
    }

    public int getSimId() {
        return simId;
    }

    public String getSimMcc() {
        return simMcc;
    }

    public String getSimMnc() {
        return simMnc;
    }

    public String getNetworkMcc() {
        return networkMcc;
    }

    public String getNetworkMnc() {
        return networkMnc;
    }

    public AttributeMap getExtra() {
        return extra;
    }

    public void setExtra(AttributeMap extra) {
        this.extra = extra;
    }

    public void setSimId(int simId) {
        this.simId = simId;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    public void setSimMcc(String mcc) {
        this.simMcc = mcc;
    }

    public void setSimMnc(String mnc) {
        this.simMnc = mnc;
    }

    public void setNetworkMcc(String networkMcc) {
        this.networkMcc = networkMcc;
    }

    public void setNetworkMnc(String networkMnc) {
        this.networkMnc = networkMnc;
    }

    public int getNetworkType() {
        return networkType;
    }

    public int getPhoneType() {
        return phoneType;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName()).append(": ");
        builder.append("SimId = " + simId).append(", ");
        builder.append("NetworkType = " + networkType).append(", ");
        builder.append("PhoneType = " + phoneType).append(", ");
        builder.append("NetworkMcc = " + networkMcc).append(", ");
        builder.append("NetworkMnc = " + networkMnc).append(", ");
        builder.append("SimMcc = " + simMcc).append(", ");
        builder.append("SimMnc = " + simMnc).append(", ");
        // Uses the extra map's own toString, printing null when no extra was set.
        builder.append(extra);
        return builder.toString();
    }
}
