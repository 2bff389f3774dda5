/*
 * Serves simple queries from an in-memory copy of a table read from a CursorSource, and passes any
 * query with a column list, join, group or order to the superclass. The constructor fixes the
 * column order from the schema. The first plain query triggers loadData, which reads every row
 * into one flat array, and later plain queries filter or slice that array without touching the
 * source. Inserts, updates and deletes reported through the onRowId, onUpdate and onDelete hooks
 * mark the cache stale, so the next plain query reloads it.
 */
package com.obtatec.database.framework;

import android.database.Cursor;

import com.obtatec.cloud.gpe.utils.Logger;
import com.obtatec.database.framework.query.Group;
import com.obtatec.database.framework.query.Join;
import com.obtatec.database.framework.query.Limit;
import com.obtatec.database.framework.query.OrderBy;
import com.obtatec.database.framework.query.Where;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CachedTable extends BaseDatabase {
  /**
   * Maps a column name to its ColumnSlot. Where-clause matching uses it to find a column's type
   * and its position within a row.
   */
  private Map columnsByName;
  /**
   * Column names in schema order: position i here is offset i within each row of mData.
   */
  private String[] columnNames;
  private int columnCount;
  private CursorSource source;
  // Cell values stored row by row, columnCount cells per row.
  private Object[] mData;
  /**
   * Number of cached rows. It is zero after clear() until the next load.
   */
  private int rowCount;
  private boolean dataLoaded = false;

  private static final String TAG = CachedTable.class.getSimpleName();

  /**
   * Rejects a schema with no columns, because every row offset is computed from columnCount.
   */
  public CachedTable(CursorSource source, TableSchema schema) {
    this.source = source;

    List columns = schema.getColumns();
    if (columns.isEmpty()) {
      throw new DatabaseRuntimeException("No columns!");
    }

    this.columnCount = columns.size();
    this.columnNames = new String[this.columnCount];
    this.columnsByName = new HashMap(this.columnCount);
    int i = 0;
    for (int j = this.columnCount; i < j; i++) {
      Column column = (Column)columns.get(i);
      String name = column.getName();
      this.columnNames[i] = name;
      this.columnsByName.put(name, new ColumnSlot(column, i));
    }
  }

  /**
   * Reads the whole source cursor into mData, row by row. Example: 3 rows of 4 columns fill cells
   * 0 to 11, and row 2, column 1 sits at 2 * 4 + 1 = 9. The array is reused when it is already
   * long enough, with cells past the new end cleared. The cursor is closed even if reading fails,
   * and dataLoaded is set only after a complete read.
   */
  private void loadData() {
    Logger.enter();
    Cursor c = null;
    try {
      c = this.source.getCursor();
      this.rowCount = c.getCount();
      int columnCount = this.columnNames.length;
      Logger.debug(TAG, "rowCount = " + this.rowCount + ", columnCount = " + columnCount);

      int newLength = this.rowCount * columnCount;
      if ((this.mData == null) || (this.mData.length < newLength)) {
        this.mData = new Object[newLength];
      } else {
        for (int i = newLength; i < this.mData.length; i++) {
          this.mData[i] = null;
        }
      }

      // Resolves each schema column to its cursor index once. A column missing from the cursor
      // throws IllegalArgumentException before any row is read.
      int[] columnIndices = new int[columnCount];
      for (int i = 0; i < columnCount; i++) {
        int index = c.getColumnIndexOrThrow(this.columnNames[i]);
        columnIndices[i] = index;
      }

      // On an empty cursor, moveToFirst leaves it after the last row, so the loop body never runs.
      c.moveToFirst();
      int flatIndex = 0;
      while (!c.isAfterLast()) {
        for (int j = 0; j < columnCount; j++) {
          int columnIndex = columnIndices[j];
          Object cell = readCell(c, columnIndex);
          this.mData[(flatIndex + j)] = cell;
        }
        c.moveToNext();
        flatIndex += columnCount;
      }
    } finally {
      DatabaseUtils.closeCursor(c);
    }
    this.dataLoaded = true;
  }

  /**
   * Converts a cursor cell to a Long, Double, String or byte[] according to its stored type. A SQL
   * NULL matches no case and comes back as null.
   */
  private Object readCell(Cursor c, int columnIndex) {
    Object cell = null;
    switch (c.getType(columnIndex)) {
      case Cursor.FIELD_TYPE_INTEGER :
        cell = Long.valueOf(c.getLong(columnIndex));
        break;
      case Cursor.FIELD_TYPE_FLOAT :
        cell = Double.valueOf(c.getDouble(columnIndex));
        break;
      case Cursor.FIELD_TYPE_STRING :
        cell = c.getString(columnIndex);
        break;
      case Cursor.FIELD_TYPE_BLOB :
        cell = c.getBlob(columnIndex);
    }
    return cell;
  }

  private Object valueAt(int row, int columnIndex) {
    int cell = row * this.columnCount + columnIndex;
    return this.mData[cell];
  }

  private boolean isPlainQuery(String[] columns, Join join, Group group, OrderBy orderBy) {
    return (columns == null) && (join == null) && (group == null) && (orderBy == null);
  }

  /**
   * Returns a slice of all rows. The offset is clamped to 0..rowCount, and a negative or overlong
   * count is cut to the rows left. Example with 10 rows: offset 7 and count 5 give rows 7 to 9.
   */
  private Cursor windowCursor(Limit limit) {
    int offset = limit.getOffset();
    int count = limit.getCount();

    if (offset < 0) {
      offset = 0;
    } else if (offset >= this.rowCount) {
      offset = this.rowCount;
    }
    if ((count < 0) || (offset + count > this.rowCount)) {
      count = this.rowCount - offset;
    }
    return new ArrayCursor(this.mData, this.columnNames, offset, count);
  }

  /**
   * Parses the condition value as a long, so a non-numeric value throws NumberFormatException. The
   * cell must be a Number.
   */
  private boolean compareAsLong(Where.SingleType type, Object cell, String target) {
    long iTarget = Long.parseLong(target);
    long lCell = ((Number)cell).longValue();
    switch (type) {
      case EQUALS :
        return lCell == iTarget;
      case GREATER_THAN :
        return lCell > iTarget;
      case LESSER_THAN :
        return lCell < iTarget;
    }
    throw new DatabaseRuntimeException("Unsupported type: " + type);
  }

  private boolean compareAsDouble(Where.SingleType type, Object cell, String target) {
    double dTarget = Double.parseDouble(target);
    double dCell = ((Number)cell).doubleValue();
    switch (type) {
      case EQUALS :
        return dCell == dTarget;
      case GREATER_THAN :
        return dCell > dTarget;
      case LESSER_THAN :
        return dCell < dTarget;
    }
    throw new DatabaseRuntimeException("Unsupported type: " + type);
  }

  /**
   * Tests one leaf condition against a row, and null cells never match. INTEGER and FLOAT columns
   * compare numerically for EQUALS, GREATER_THAN and LESSER_THAN. Other columns support only
   * EQUALS on the cell's string form, and any other operator gives false. A key that names no
   * schema column throws.
   */
  private boolean matchesSingle(Where where, int row) {
    Where.SingleType type = where.getSingleType();
    String key = where.getKey();
    ColumnSlot slot = (ColumnSlot)this.columnsByName.get(key);
    if (slot == null) {
      throw new DatabaseRuntimeException("Error column: " + key);
    }

    Object cell = valueAt(row, slot.columnIndex);
    String target = where.getValue();
    if (cell == null) {
      return false;
    }

    Column.Attribute attrib = slot.column.getType();
    if (attrib == Column.Attribute.INTEGER) {
      return compareAsLong(type, cell, target);
    }

    if (attrib == Column.Attribute.FLOAT) {
      return compareAsDouble(type, cell, target);
    }

    if (type == Where.SingleType.EQUALS) {
      String strCell = cell.toString();
      return target.equals(strCell);
    }

    return false;
  }

  /**
   * AND stops at the first failing child and OR at the first passing one. An empty child list
   * gives true for AND and false for OR.
   */
  private boolean matchesGroup(Where where, int row) {
    Where[] wheres = where.getWheres();
    Where.GroupType type = where.getGroupType();
    switch (type) {
      case AND :
        for (Where w : wheres) {
          if (!matchesRow(w, row)) {
            return false;
          }
        }
        return true;
      case OR :
        for (Where w : wheres) {
          if (matchesRow(w, row)) {
            return true;
          }
        }
        return false;
    }
    throw new DatabaseRuntimeException("Unsupported type: " + type);
  }

  /**
   * Dispatches on the condition kind, recursing through groups down to single conditions.
   */
  private boolean matchesRow(Where where, int row) {
    if (where.getType() == Where.Type.GROUP) {
      return matchesGroup(where, row);
    }
    return matchesSingle(where, row);
  }

  // Collects matching rows, skipping the first offset matches and stopping once end matches were seen.
  private List matchingRows(Where where, int offset, int end) {
    List result = new ArrayList();

    // j counts the matches seen so far. Example with offset 2 and end 5: the first two matches are
    // skipped, the third, fourth and fifth are kept, and the scan stops after the fifth.
    for (int i = 0, j = 0; i < this.rowCount; i++) {
      if (matchesRow(where, i)) {
        if (j++ >= offset && offset < end) {
          result.add(Integer.valueOf(i));
          if (j >= end) {
            break;
          }
        }
      }
    }
    return result;
  }

  /**
   * Turns the limit into a skip count and an end position for matchingRows. A negative offset
   * becomes 0, a negative count means all rows, and end is offset plus count. Without a limit
   * every match is returned. The matching row numbers are given to ArrayCursor together with the
   * cached data.
   */
  private Cursor filteredCursor(Where where, Limit limit) {
    int offset = 0;
    int count = this.rowCount;
    if (limit != null) {
      offset = limit.getOffset();
      if (offset < 0) {
        offset = 0;
      }
      count = limit.getCount();
      if (count < 0) {
        count = this.rowCount;
      }
      count += offset;
    }

    List rows = matchingRows(where, offset, count);
    int[] rowsArray = toIntArray(rows);
    return new ArrayCursor(this.mData, this.columnNames, rowsArray);
  }

  private int[] toIntArray(List list) {
    int length = list.size();
    int[] intArray = new int[length];
    for (int idx = 0, end = intArray.length; idx < end; idx++) {
      intArray[idx] = ((Integer)list.get(idx)).intValue();
    }

    return intArray;
  }

  private Cursor allRowsCursor() {
    return new ArrayCursor(this.mData, this.columnNames, 0, this.rowCount);
  }

  /**
   * Only marks the cache stale. mData is kept so the next loadData can reuse its storage.
   */
  private void clear() {
    this.rowCount = 0;
    this.dataLoaded = false;
  }

  private void init() {
    if (!this.dataLoaded) {
      loadData();
    }
  }

  /**
   * A non-negative row id means a row was inserted, so the cache is invalidated before the id is
   * passed on.
   */
  @Override
  public long onRowId(long rowId) {
    if (rowId >= 0L) {
      clear();
    }
    return super.onRowId(rowId);
  }

  @Override
  public Cursor query(String[] columns, Where where, Join join, Group group, OrderBy orderBy, Limit limit) {
    Cursor c;
    // Only queries without a column list, join, group or order are answered from the cache, with
    // the where and limit applied here.
    if (!isPlainQuery(columns, join, group, orderBy)) {
      c = super.query(columns, where, join, group, orderBy, limit);
    } else {
      // Loads the data on first use or after invalidation.
      init();
      if (where != null)
        c = filteredCursor(where, limit);
      else if (limit != null)
        c = windowCursor(limit);
      else {
        c = allRowsCursor();
      }
    }

    return c;
  }

  /**
   * A nonzero count means rows changed, so the cache is dropped. The count is passed through
   * unchanged.
   */
  @Override
  public int onUpdate(int rowCount) {
    if (rowCount != 0) {
      clear();
    }
    return super.onUpdate(rowCount);
  }

  /**
   * Uses the same invalidation rule as onUpdate, for deletes.
   */
  @Override
  public int onDelete(int rowCount) {
    if (rowCount != 0) {
      clear();
    }
    return super.onDelete(rowCount);
  }
}
