package com.umeng.newxp.util;

public class ObjectConverter {

	/**
	 * When the specified object is nonnull, this method is equivalent to:
	 * <ul>
	 * 
	 * <li>{@code object.toString()} if val is an instance of String class</li>
	 * <li>{@code object.toString()} if val is a primitive wrapper. e.g.
	 * 
	 * <pre>
	 * toStringValue(new Integer(1234)) will return{@code "1234"}
	 * </pre>
	 * 
	 * </li> <li>{@code object.toString()} otherwise</li> </ul>
	 * 
	 * Returns an empty string for null.
	 */
	public static String toStringValue(Object val) {
		if (val != null) {
			if (val instanceof String) {
				return ((String) val).toString();
			} else if (val instanceof Integer) {
				return Integer.valueOf(((Integer) val)).toString();
			} else if (val instanceof Long) {
				return Long.valueOf(((Long) val)).toString();
			} else if (val instanceof Double) {
				return Double.valueOf(((Double) val)).toString();
			} else if (val instanceof Float) {
				return Float.valueOf(((Float) val)).toString();
			} else if (val instanceof Short) {
				return Short.valueOf(((Short) val)).toString();
			} else if (val instanceof Byte) {
				return Byte.valueOf(((Byte) val)).toString();
			} else if (val instanceof Boolean) {
				return Boolean.valueOf(((Boolean) val)).toString();
			} else if (val instanceof Character) {
				return Character.valueOf(((Character) val)).toString();
			} else {
				return val.toString();
			}
		} else {
			return "";
		}
	}

	public static int toInt(Object val) {
		return val instanceof Integer ? ((Integer) val) : 0;
	}

	public static long toLong(Object val) {
		return val instanceof Long ? ((Long) val) : 0;
	}

	public static double toDouble(Object val) {
		return val instanceof Double ? ((Double) val) : 0.0;
	}

	public static float toFloat(Object val) {
		return val instanceof Float ? ((Float) val) : 0.0f;
	}

	public static short toShort(Object val) {
		return val instanceof Short ? ((Short) val) : 0;
	}

	public static byte toByte(Object val) {
		return val instanceof Byte ? ((Byte) val) : 0;
	}

	public static boolean toBoolean(Object val) {
		return val instanceof Boolean ? ((Boolean) val) : false;
	}

}
