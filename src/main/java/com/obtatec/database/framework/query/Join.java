/*
 * Joins another table to the queried one on a condition between their columns.
 */
package com.obtatec.database.framework.query;

public final class Join {
    private final String table;
    private final String condition;

    public Join(String table, String condition) {
        this.table = table;
        this.condition = condition;
    }

    /**
     * The text that follows the queried table's name, e.g. " JOIN b ON a.id = b.id".
     */
    public String getClause() {
        return " JOIN " + table + " ON " + condition;
    }
}
