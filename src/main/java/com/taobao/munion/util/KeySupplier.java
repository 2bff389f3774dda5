/*
 * Interface with one method that returns a String key.
 */
package com.taobao.munion.util;

public interface KeySupplier {
	public String getKey();
}
