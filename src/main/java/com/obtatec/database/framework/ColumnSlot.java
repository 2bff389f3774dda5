/*
 * Pairs a schema column with its position within each cached row.
 */
package com.obtatec.database.framework;

class ColumnSlot {
  public final Column column;
  public final int columnIndex;

  ColumnSlot(Column column, int columnIndex) {
    this.column = column;
    this.columnIndex = columnIndex;
  }
}
