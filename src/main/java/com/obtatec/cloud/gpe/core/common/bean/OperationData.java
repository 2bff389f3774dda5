/*
 * Mutable description of an operation: action id, owning package, timing, priority, condition, a
 * list of items, a string extras map, a state number, an enabled flag and error details. Fields
 * are filled through setters and read back through getters; toString dumps them in a fixed order
 * and walks the item list as FileEntry objects.
 */
package com.obtatec.cloud.gpe.core.common.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OperationData {
    private String actionId;
    private long timestamp;
    private int priority;
    /**
     * Raw List with no element type; toString, its only reader here, expects every element to be a
     * FileEntry.
     */
    private List items;
    private long timeout;
    private int condition;
    /**
     * Created empty with the object, so putExtra and getExtra never see a null map; putting an
     * existing key replaces its value, and getExtra on a missing key returns null.
     */
    private Map extras = new HashMap();
    private int mState;
    /**
     * The error flag and the error code and message are set independently, so isError may be false
     * while a code is present.
     */
    private boolean error;
    private String mErrorMsg;
    private int mErrorCode;
    private String mPackageName;
    private boolean enabled;
    /**
     * Only these three extras keys are printed by toString; others are stored but not shown.
     */
    public static final String KEY_DATA1 = "data1";
    public static final String KEY_DATA2 = "data2";
    public static final String KEY_DATA3 = "data3";

    public long getTimestamp() {
        return timestamp;
    }

    public int getPriority() {
        return priority;
    }

    public long getTimeout() {
        return timeout;
    }

    public int getCondition() {
        return condition;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public List getItems() {
        return items;
    }

    public String getActionId() {
        return actionId;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void putExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public String getExtra(String key) {
        return (String) extras.get(key);
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public int getState() {
        return mState;
    }

    public boolean isError() {
        return error;
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public void setState(int state) {
        this.mState = state;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OperationData: ");
        builder.append(actionId);
        builder.append(", ");
        // Timeout and timestamp are printed as decimal values.
        builder.append(timeout);
        builder.append(", ");
        builder.append(timestamp);
        builder.append(", ");
        builder.append(mState);
        builder.append(", ");
        builder.append(priority);
        builder.append(", ");
        builder.append(mErrorCode);
        builder.append(", ");
        builder.append(mErrorMsg);
        builder.append(", ");
        builder.append(condition);
        builder.append(", ");
        builder.append(mPackageName);
        builder.append(", ");
        builder.append(enabled);
        builder.append(", ");
        builder.append((String) extras.get(KEY_DATA1));
        builder.append(", ");
        builder.append((String) extras.get(KEY_DATA2));
        builder.append(", ");
        builder.append((String) extras.get(KEY_DATA3));
        builder.append(", ");
        if (items != null) {
            // The unchecked cast means an item of any other class throws ClassCastException here;
            // a null list prints nothing after the last separator.
            for (FileEntry f : (List<FileEntry>) items) {
                builder.append(" [");
                builder.append(f.toString());
                builder.append("]");
            }
        }
        return builder.toString();
    }
}
