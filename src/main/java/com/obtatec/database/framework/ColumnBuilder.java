/*
 * Makes a Column for a TableSchemaBuilder: its name and type, and whether it may hold null.
 */
package com.obtatec.database.framework;

public class ColumnBuilder {
    private final Column column = new Column();

    public ColumnBuilder(String name, Column.Attribute type) {
        column.columnName = name;
        column.type = type;
    }

    public ColumnBuilder setNotNull(boolean notNull) {
        column.isNotNull = notNull;
        return this;
    }

    public Column build() {
        Column c = new Column();
        c.columnName = column.columnName;
        c.type = column.type;
        c.isNotNull = column.isNotNull;
        return c;
    }
}
