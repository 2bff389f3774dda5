/*
 * Describes one table column: its name, value type, and its primary key, not-null, unique, default
 * value and index name settings. The fields and the constructor are package-level, so instances
 * are filled in from inside this package and outside code only reads them. Equality covers every
 * field, while the hash uses the name alone. That stays consistent because equal columns always
 * share a name.
 */
package com.obtatec.database.framework;

public final class Column {

	/**
	 * Value kinds a column can hold. CachedTable compares INTEGER and FLOAT cells as numbers and
	 * treats the other kinds as text.
	 */
	public enum Attribute {
		INTEGER, FLOAT, STRING, BLOB
	}

	String columnName;
	Attribute type;
	boolean isPrimaryKey;
	String defaultValue;
	boolean isNotNull;
	String indexName;
	boolean isUnique;
	
	Column() {}

	/**
	 * Null-aware string comparison: two nulls are equal, and a null never equals a non-null.
	 */
	private boolean equalsNullable(String l1, String l2) {
		if (l1 == null) {
			return l2 == null;
		} else {
			return l1.equals(l2);
		}
	}

	public String getName() {
		return this.columnName;
	}

	public Attribute getType() {
		return this.type;
	}

	public boolean isPrimaryKey() {
		return this.isPrimaryKey;
	}

	public String getDefaultValue() {
		return this.defaultValue;
	}

	public boolean isNotNull() {
		return this.isNotNull;
	}

	public String getIndexName() {
		return this.indexName;
	}

	public boolean isUnique() {
		return this.isUnique;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}

		if (!(obj instanceof Column)) {
			return false;
		}

		Column other = (Column) obj;

		if (!equalsNullable(this.columnName, other.columnName)) {
			return false;
		}

		if (this.type != other.type) {
			return false;
		}

		if (this.isPrimaryKey != other.isPrimaryKey) {
			return false;
		}

		if (this.isNotNull != other.isNotNull) {
			return false;
		}

		if (this.isUnique != other.isUnique) {
			return false;
		}

		if (!equalsNullable(this.indexName, other.indexName)) {
			return false;
		}

		if (!equalsNullable(this.defaultValue, other.defaultValue)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return columnName.hashCode();
	}
	
	@Override
	public String toString() {
		return "Column: " + columnName + ", " + type + ", " + isPrimaryKey
				+ ", " + defaultValue + ", " + isNotNull + ", " + indexName
				+ ", " + isUnique;
	}
}
