/*
 * One MemoryMonitor reading: two usage sizes whose sum is getUsedMemory, plus the limits
 * MemoryMonitor passes in, its gcThreshold as maxMemory and the runtimeSize it read as minMemory.
 */
package com.taobao.munion.util;

public class MemorySnapshot {
	final MemoryMonitor monitor;

	int dalvikSize;
	int nativeSize;

	int maxMemory;
	int minMemory;

	public MemorySnapshot(MemoryMonitor monitor, int dalvikSize,
			int nativeSize, int maxMemory, int minMemory) {
		this.monitor = monitor;

		this.dalvikSize = dalvikSize;
		this.nativeSize = nativeSize;

		this.maxMemory = maxMemory;
		this.minMemory = minMemory;
	}

	public int getMaxMemory() {
		return maxMemory;
	}

	public int getUsedMemory() {
		return dalvikSize + nativeSize;
	}

	public int getMinMemory() {
		return minMemory;
	}

	public int getDalvikSize() {
		return dalvikSize;
	}

	public int getNativeSize() {
		return nativeSize;
	}

	/**
	 * Headroom below maxMemory, negative once usage passes it, e.g. 12800 - (9000 + 4000) = -200.
	 */
	public int getFreeMemory() {
		return getMaxMemory() - getUsedMemory();
	}
}
