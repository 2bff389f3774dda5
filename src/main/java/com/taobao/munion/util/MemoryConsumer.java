/*
 * Cache contract for MemoryMonitor, which sums getSize over registered consumers and calls clear
 * on each when trimming.
 */
package com.taobao.munion.util;

public interface MemoryConsumer {
	public int getSize();

	public void trim(int rate);

	public void clear();
}
