/*
 * Data holder for a message: its kind, action kind, ids, target package, body, title and three
 * long timing values. The nested enums map each constant to a numeric code and back, so a message
 * can be rebuilt from integer fields; all other fields are plain setters and getters with no
 * checks.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class Message {
    public enum Type {
        BROADCAST(0), OPERATION(1);
        /**
         * Positions in this array must equal each constant's code, since fromCode indexes it
         * directly; a new constant has to be added here at the index of its code.
         */
        private static final Type[] BY_CODE = { BROADCAST, OPERATION };

        private int mCode;

        private Type(int code) {
            mCode = code;
        }

        /**
         * Example: fromCode(1) returns OPERATION; a code below 0 or above 1 throws
         * ArrayIndexOutOfBoundsException rather than returning null.
         */
        public static Type fromCode(int code) {
            return BY_CODE[code];
        }

        public int getCode() {
            return mCode;
        }

    }

    public enum ActionType {
        NORMAL(0), DEFINITE(1), CANCEL(2);
        /**
         * Same lookup scheme as Type: indexes 0, 1 and 2 give NORMAL, DEFINITE and CANCEL, and any
         * other code throws ArrayIndexOutOfBoundsException.
         */
        private static final ActionType[] BY_CODE = { NORMAL, DEFINITE, CANCEL };

        private int mCode;

        private ActionType(int code) {
            mCode = code;
        }

        public static ActionType fromCode(int code) {
            return BY_CODE[code];
        }

        public int getCode() {
            return mCode;
        }
    }

    private Type type;
    private String rid;
    private ActionType actionType;
    private String dbid;
    private String packageName;
    private String body;
    /**
     * The three long fields default to 0 until their setters run; no unit or range is enforced
     * here.
     */
    private long timestamp;
    private long timeout;
    private long showCondition;
    private String gmid;
    private String title;

    public void setTimestamp(long time) {
        timestamp = time;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    public void setShowCondition(long showCondition) {
        this.showCondition = showCondition;
    }

    public Type getType() {
        return type;
    }

    public String getRid() {
        return rid;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getShowCondition() {
        return showCondition;
    }

    public String getGmid() {
        return gmid;
    }

    public String getTitle() {
        return title;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDbid() {
        return dbid;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setDbid(String dbid) {
        this.dbid = dbid;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setGmid(String msgid) {
        this.gmid = msgid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getBody() {
        return body;
    }

    @Override
    public String toString() {
        // The class name is followed directly by the first label with no separator, and title is
        // the only field not printed.
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("type = ").append(type).append(", ");
        sb.append("mActionType = ").append(actionType).append(", ");
        sb.append("dbid = ").append(dbid).append(", ");
        sb.append("rid = ").append(rid).append(", ");
        sb.append("packagename = ").append(packageName).append(", ");
        sb.append("body = ").append(body).append(", ");
        sb.append("mShowTimestamp = ").append(timestamp).append(", ");
        sb.append("mShowTimeout = ").append(timeout).append(", ");
        sb.append("mShowCondition = ").append(showCondition).append(", ");
        sb.append("mGmid = ").append(gmid);
        return sb.toString();
    }

}
