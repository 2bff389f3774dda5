/*
 * The order of the result rows by one column.
 */
package com.obtatec.database.framework.query;

public final class OrderBy {
    private final String column;
    private final boolean descending;

    public OrderBy(String column, boolean descending) {
        this.column = column;
        this.descending = descending;
    }

    /**
     * The ORDER BY text, e.g. "time DESC".
     */
    public String getClause() {
        return column + (descending ? " DESC" : " ASC");
    }
}
