/*
 * One reflection filter: field name, comparison value and mode used by DbTaskQueue matching.
 */
package com.download.db;

public class FilterCondition {
	public String fieldName;
	public Object value;
	public int mode;
}
