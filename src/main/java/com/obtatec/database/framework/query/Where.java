/*
 * A row condition: one comparison of a column with a value, or a group of conditions joined by
 * AND or OR. The values are kept as text and bound as SQL parameters.
 */
package com.obtatec.database.framework.query;

public final class Where {

    public enum Type {
        SINGLE, GROUP
    }

    public enum SingleType {
        EQUALS, GREATER_THAN, LESSER_THAN
    }

    public enum GroupType {
        AND, OR
    }

    private final Type type;
    private final SingleType singleType;
    private final String key;
    private final String value;
    private final GroupType groupType;
    private final Where[] wheres;

    private Where(SingleType singleType, String key, Object value) {
        this.type = Type.SINGLE;
        this.singleType = singleType;
        this.key = key;
        this.value = String.valueOf(value);
        this.groupType = null;
        this.wheres = null;
    }

    private Where(GroupType groupType, Where[] wheres) {
        this.type = Type.GROUP;
        this.singleType = null;
        this.key = null;
        this.value = null;
        this.groupType = groupType;
        this.wheres = wheres.clone();
    }

    public static Where equalTo(String key, Object value) {
        return new Where(SingleType.EQUALS, key, value);
    }

    public static Where greaterThan(String key, Object value) {
        return new Where(SingleType.GREATER_THAN, key, value);
    }

    public static Where lesserThan(String key, Object value) {
        return new Where(SingleType.LESSER_THAN, key, value);
    }

    public static Where and(Where... wheres) {
        return new Where(GroupType.AND, wheres);
    }

    public static Where or(Where... wheres) {
        return new Where(GroupType.OR, wheres);
    }

    public Type getType() {
        return type;
    }

    public SingleType getSingleType() {
        return singleType;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public Where[] getWheres() {
        return wheres.clone();
    }
}
