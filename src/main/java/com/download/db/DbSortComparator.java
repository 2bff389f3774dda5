/*
 * Orders objects by one field read through reflection, given a spec such as "appsize desc".
 */
package com.download.db;

import java.lang.reflect.Field;
import java.util.Comparator;

public class DbSortComparator implements Comparator {

	private String fieldName;
	private int order = 2;

	DbSortComparator(final String sortBy) {
		final String[] parts = sortBy.split(" ");
		// At least two space-separated words are required; a bare field name throws, and any
		// second word other than desc keeps ascending order.
		if (parts != null && parts.length != 0 && parts.length >= 2) {
			this.fieldName = parts[0];
			if ("desc".equals(parts[1])) {
				order = 1;
			}
		} else {
			throw new RuntimeException("MyComp init error");
		}
	}

	@Override
	public int compare(final Object first, final Object second) {
		// A missing field, a non-Comparable value or a reflection error leaves 0, so that pair
		// counts as equal; desc flips the sign, e.g. 30 against 70 gives 1, so 70 sorts first.
		int result = 0;
		try {
			final Field field = first.getClass().getDeclaredField(this.fieldName);
			field.setAccessible(true);
			final Object firstValue = field.get(first);
			final Object secondValue = field.get(second);
			if (firstValue instanceof Comparable) {
				result = ((Comparable) firstValue).compareTo(secondValue);
			}
			if (this.order == 1) {
				if (result > 0) {
					result = -1;
				} else if (result < 0) {
					result = 1;
				}
			}
			return result;
		} catch (Exception e) {
			return result;
		}
	}
}
