/*
 * Holds a table's name, its columns keyed by name, and its primary key and index column names, as
 * filled in by TableSchemaBuilder. Getters hand out new lists and arrays, so callers cannot change
 * the schema through them.
 */
package com.obtatec.database.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Schema to describe a table with it's name, columns and so on.
 */
public final class TableSchema {
	Map columnMap;
	String[] primaryKeys;
	String mName;
	String[] indexColumns;

	TableSchema() {
	}

	private boolean equalsNullable(String s1, String s2) {
		if (s1 == null) {
			return s2 == null;
		} else {
			return s1.equals(s2);
		}
	}

	/**
	 * Makes a shallow copy of a string array and keeps null as null.
	 */
	static String[] copyOf(String[] input) {
		String[] output;
		if (input == null) {
			output = null;
		} else {
			output = new String[input.length];
			System.arraycopy(input, 0, output, 0, input.length);
		}
		return output;
	}

	public List getColumnNames() {
		return new ArrayList(columnMap.keySet());
	}

	/**
	 * Column order follows the map's iteration order, not the order the columns were added.
	 * CachedTable uses this order for its row layout.
	 */
	public List getColumns() {
		return new ArrayList(columnMap.values());
	}

	public String[] getPrimaryKeys() {
		return copyOf(primaryKeys);
	}

	public String[] getIndexColumns() {
		return copyOf(indexColumns);
	}

	/**
	 * Equal schemas need the same name, equal column maps (compared with Column.equals), and key
	 * and index arrays with the same entries in the same order.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof TableSchema)) {
			return false;
		}

		TableSchema other = (TableSchema) obj;

		if (!equalsNullable(this.mName, other.mName)) {
			return false;
		}

		if (!columnMap.equals(other.columnMap)) {
			return false;
		}

		if (!Arrays.equals(this.primaryKeys, other.primaryKeys)) {
			return false;
		}

		if (!Arrays.equals(this.indexColumns, other.indexColumns)) {
			return false;
		}

		return true;
	}

	public Column getColumn(String name) {
		return (Column) this.columnMap.get(name);
	}

	public int getColumnCount() {
		return this.columnMap.size();
	}

	public String getName() {
		return this.mName;
	}

	/**
	 * Uses the name alone, which is consistent with equals because equal schemas share a name.
	 */
	@Override
	public int hashCode() {
		return mName.hashCode();
	}
	
	@Override
	public String toString() {
		return super.toString() + ": " + mName;
	}
}
