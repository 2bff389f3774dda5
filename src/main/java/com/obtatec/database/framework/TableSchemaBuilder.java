/*
 * Collects a table name, columns, primary keys and index columns, and turns them into a
 * TableSchema in build. The setters only store values and all checks run in build, so columns and
 * keys can be given in any order before it. build copies the map and arrays, so later changes to
 * the builder never reach schemas already built.
 */
package com.obtatec.database.framework;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TableSchemaBuilder {
	private String[] primaryKeys;
	private Map columnMap;
	private String mName;
	private String[] indexColumns;

	public TableSchemaBuilder() {
		this.columnMap = new HashMap();
	}

	/**
	 * TextUtils.isEmpty treats both null and "" as missing, so build always needs a name set
	 * first.
	 */
	private void checkName() {
		if (TextUtils.isEmpty(this.mName)) {
			throw new IllegalArgumentException("Table name is empty!");
		}
	}

	/**
	 * Every primary key must name an added column and appear only once. Giving no keys at all is
	 * accepted.
	 */
	private void checkPrimaryKeys() {
		if (primaryKeys == null) {
			return;
		}

		if (this.columnMap == null) {
			throw new DatabaseRuntimeException(
					"The primary column is not empty but column map is empty!");
		}

		for (String key : this.primaryKeys) {
			if (!this.columnMap.containsKey(key)) {
				throw new DatabaseRuntimeException(
						"The primary column is not exists!");
			}
		}

		if (hasDuplicates(this.primaryKeys)) {
			throw new DatabaseRuntimeException(
					"The primary column has duplicated!");
		}
	}

	/**
	 * Each index column must exist, carry a non-empty index name and appear only once. Giving no
	 * index columns is accepted.
	 */
	private void checkIndexColumns() {
		if (this.indexColumns == null) {
			return;
		}

		if (this.columnMap == null) {
			throw new DatabaseRuntimeException(
					"The index column is not empty but column map is empty!");
		}

		for (String key : this.indexColumns) {
			Column column = (Column) this.columnMap.get(key);
			if (column == null) {
				throw new DatabaseRuntimeException(
						"The index column is not exists!");
			}

			if (TextUtils.isEmpty(column.getIndexName())) {
				throw new DatabaseRuntimeException(
						"Index name of the column is not exists!");
			}
		}

		if (hasDuplicates(this.indexColumns)) {
			throw new DatabaseRuntimeException(
					"The index column has duplicated!");
		}
	}

	/**
	 * Compares the array length with the size of a set of its entries. Example: {a, b, a} gives a
	 * set of 2 against a length of 3, so the result is true.
	 */
	private boolean hasDuplicates(String[] columns) {
		boolean hasDup = false;
		Set noDupSet = new HashSet();
		for (String column : columns) {
			noDupSet.add(column);
		}

		if (columns.length != noDupSet.size()) {
			hasDup = true;
		}

		return hasDup;
	}

	public TableSchema build() {
		checkName();
		checkPrimaryKeys();
		checkIndexColumns();
		TableSchema scheme = new TableSchema();
		scheme.mName = this.mName;
		scheme.columnMap = new HashMap(this.columnMap);
		scheme.primaryKeys = TableSchema.copyOf(this.primaryKeys);
		scheme.indexColumns = TableSchema.copyOf(this.indexColumns);
		return scheme;
	}

	/**
	 * Column names must be unique within a table, and a repeated name throws.
	 */
	public void addColumn(Column column) {
		String name = column.getName();
		if (this.columnMap.containsKey(name)) {
			throw new DatabaseRuntimeException("The column is exists!");
		}
		this.columnMap.put(name, column);
	}

	public void setName(String name) {
		this.mName = name;
	}

	/**
	 * Stores the varargs array as given. It is copied only in build.
	 */
	public void setPrimaryKey(String... primaryKeys) {
		this.primaryKeys = primaryKeys;
	}

	public void setIndexColumns(String... indexColumns) {
		this.indexColumns = indexColumns;
	}
}
