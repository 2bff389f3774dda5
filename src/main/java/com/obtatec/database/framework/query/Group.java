/*
 * Groups the result rows by the given columns.
 */
package com.obtatec.database.framework.query;

import android.text.TextUtils;

public final class Group {
    private final String[] columns;

    public Group(String... columns) {
        this.columns = columns.clone();
    }

    /**
     * The GROUP BY text, e.g. "a, b".
     */
    public String getClause() {
        return TextUtils.join(", ", columns);
    }
}
