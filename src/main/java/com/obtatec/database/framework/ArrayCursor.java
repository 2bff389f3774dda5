/*
 * A cursor over rows kept in one flat array, columnCount cells a row, as CachedTable holds them:
 * either a run of rows from an offset, or the rows whose numbers are listed.
 */
package com.obtatec.database.framework;

import android.database.AbstractCursor;

class ArrayCursor extends AbstractCursor {
    private final Object[] data;
    private final String[] columnNames;
    private final int[] rows;

    ArrayCursor(Object[] data, String[] columnNames, int offset, int count) {
        this.data = data;
        this.columnNames = columnNames;
        this.rows = new int[count];
        for (int i = 0; i < count; i++) {
            rows[i] = offset + i;
        }
    }

    ArrayCursor(Object[] data, String[] columnNames, int[] rows) {
        this.data = data;
        this.columnNames = columnNames;
        this.rows = rows;
    }

    private Object cell(int column) {
        return data[rows[getPosition()] * columnNames.length + column];
    }

    @Override
    public int getCount() {
        return rows.length;
    }

    @Override
    public String[] getColumnNames() {
        return columnNames;
    }

    @Override
    public String getString(int column) {
        Object cell = cell(column);
        return cell == null ? null : cell.toString();
    }

    @Override
    public short getShort(int column) {
        return (short) getLong(column);
    }

    @Override
    public int getInt(int column) {
        return (int) getLong(column);
    }

    @Override
    public long getLong(int column) {
        Object cell = cell(column);
        if (cell instanceof Number) {
            return ((Number) cell).longValue();
        }
        return cell == null ? 0 : Long.parseLong(cell.toString());
    }

    @Override
    public float getFloat(int column) {
        return (float) getDouble(column);
    }

    @Override
    public double getDouble(int column) {
        Object cell = cell(column);
        if (cell instanceof Number) {
            return ((Number) cell).doubleValue();
        }
        return cell == null ? 0 : Double.parseDouble(cell.toString());
    }

    @Override
    public byte[] getBlob(int column) {
        return (byte[]) cell(column);
    }

    @Override
    public int getType(int column) {
        Object cell = cell(column);
        if (cell == null) {
            return FIELD_TYPE_NULL;
        } else if (cell instanceof Long) {
            return FIELD_TYPE_INTEGER;
        } else if (cell instanceof Double) {
            return FIELD_TYPE_FLOAT;
        } else if (cell instanceof byte[]) {
            return FIELD_TYPE_BLOB;
        }
        return FIELD_TYPE_STRING;
    }

    @Override
    public boolean isNull(int column) {
        return cell(column) == null;
    }
}
