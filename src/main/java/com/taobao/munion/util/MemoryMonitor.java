/*
 * Singleton that measures the process's memory in kB and clears registered caches when usage
 * crosses a threshold. init must run first: it stores the Application, ActivityManager and process
 * name, takes a first reading and derives gcThreshold and trimThreshold from it. Each reading
 * becomes a MemorySnapshot whose used memory is the sum of two sizes read by readMemoryInfo;
 * checkAndTrim compares fresh readings with trimThreshold, first requesting a GC and then clearing
 * every MemoryConsumer registered by name.
 */
package com.taobao.munion.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MemoryMonitor {
	private static MemoryMonitor instance = null;
	private Application application = null;
	private ActivityManager activityManager = null;
	private String processName;
	private int gcThreshold, trimThreshold;
	/**
	 * Cache name to MemoryConsumer; registering a name again replaces the earlier consumer.
	 */
	private HashMap caches = null;

	private MemoryMonitor() {
		gcThreshold = 0;
		trimThreshold = 0;
		caches = new HashMap();
	}

	public static synchronized MemoryMonitor getInstance() {
		if (instance == null) {
			instance = new MemoryMonitor();
		}

		return instance;
	}

	/**
	 * Builds the snapshot as dalvikSize = freeSize, nativeSize = allocSize, maxMemory =
	 * gcThreshold and minMemory = runtimeSize, so minMemory is the size read into runtimeSize and
	 * maxMemory the current threshold.
	 */
	private MemorySnapshot readMemoryInfo(String processName) {
		int runtimeSize = 0;
		int allocSize = 0;
		int freeSize = 0;
		// From API 14 up dumpsys is not parsed: the runtime gives the same sizes in kB, the heap
		// limit and the native and dalvik allocations.
		if (Build.VERSION.SDK_INT >= 14) {
			// Dividing by 1024 turns bytes into kB, e.g. 67108864 bytes gives 65536.
			runtimeSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
			allocSize = (int) (Debug.getNativeHeapAllocatedSize() / 1024);
			// freeSize receives totalMemory minus freeMemory, the Java heap in use, not the free
			// amount.
			freeSize = (int) ((Runtime.getRuntime().totalMemory()
					- Runtime.getRuntime().freeMemory()) / 1024);
		} else {
			StringBuffer sb = new StringBuffer();
			Process proc = null;
			InputStreamReader reader = null;
			try {

				// The whole command output is read into sb before parsing; an IOException gives a
				// snapshot of zeros that still carries gcThreshold.
				String cmd = "dumpsys meminfo " + processName;
				proc = Runtime.getRuntime().exec(cmd);
				reader = new InputStreamReader(
						proc.getInputStream());
				char[] chars = new char[1024];
				int size = 0;
				while ((size = reader.read(chars)) != -1) {
					String part = new String(chars, 0, size);
					sb.append(part);
				}

			} catch (IOException ex) {
				ex.printStackTrace();
				return new MemorySnapshot(this, 0, 0, gcThreshold, 0);
			} finally {
				if (reader != null) {
					try {
						reader.close();
					} catch (IOException e) {
					}
				}
				if (proc != null) {
					proc.destroy();
				}
			}

			String content = sb.toString();

			// Parsing keys on the first "alloc" and the first "size" before it: the text between
			// them, split on whitespace, gives runtimeSize from its sixth token, counting "size"
			// itself as the first.
			int index = content.indexOf("alloc");
			if (index != -1) {
				int start = content.indexOf("size");
				if (start >= 0 && start < index) {
					String[] lines = content.substring(start, index).split("\\s+");
					if (lines != null && lines.length >= 6) {
						runtimeSize = Integer.valueOf(lines[5]);
					}
				}

				// From "alloc" up to the next "free", the second and third tokens become allocSize
				// and freeSize. A non-numeric token makes Integer.valueOf throw
				// NumberFormatException, and a missing "free" makes substring throw; neither is
				// caught here.
				int end = content.indexOf("free", index);
				String[] lines = content.substring(index, end)
						.split("\\s+");
				allocSize = Integer.valueOf(lines[1]);
				freeSize = Integer.valueOf(lines[2]);
			}else{
				runtimeSize = 0;
				allocSize = 0;
			}
		}

		return new MemorySnapshot(this, freeSize, allocSize, gcThreshold,
				runtimeSize);
	}

	/**
	 * Empties each registered consumer through clear; the consumers stay registered.
	 */
	private void clearCaches() {
		Iterator iter = caches.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			((MemoryConsumer) entry.getValue()).clear();
		}
	}

	public MemorySnapshot currentMemoryInfo() {
		return readMemoryInfo(processName);
	}

	/**
	 * getProcessId and getAvailableMemory use activityManager, which is null until this runs;
	 * before it, trimThreshold is 0, so checkAndTrim treats any usage as over.
	 */
	public void init(Application application, String processName, int threshold,
			int trimThreshold) {
		this.application = application;
		this.activityManager = (ActivityManager) application
				.getSystemService(Context.ACTIVITY_SERVICE);
		this.processName = processName;

		// Read while gcThreshold is still 0, so this snapshot's maxMemory is 0; only its minMemory
		// is used below.
		MemorySnapshot snapshot = readMemoryInfo(this.processName);

		// Both thresholds are percentages of minMemory, in kB as the used memory they are compared
		// with, with the integer division done before the multiply. For example, minMemory 16000
		// and threshold 80 give 16000/100*80 = 12800.
		gcThreshold = snapshot.getMinMemory() / 100 * threshold;
		this.trimThreshold = snapshot.getMinMemory() / 100
				* trimThreshold;
	}

	public void unregisterCache(String cacheName) {
		caches.remove(cacheName);
	}

	public void registerCache(String cacheName, MemoryConsumer consumer) {
		caches.put(cacheName, consumer);
	}

	/**
	 * Returns the pid of the first running process whose name equals processName, or -1 if none
	 * matches.
	 */
	public int getProcessId() {
		List<ActivityManager.RunningAppProcessInfo> processes = this.activityManager
				.getRunningAppProcesses();
		Iterator<ActivityManager.RunningAppProcessInfo> iter = processes
				.iterator();
		ActivityManager.RunningAppProcessInfo appProcInfo;

		while (iter.hasNext()) {
			appProcInfo = iter.next();
			if (this.processName.equals(appProcInfo.processName)) {
				return appProcInfo.pid;
			}
		}
		return -1;
	}

	/**
	 * Reads only the first line; returns 0 when it is empty or the file cannot be read.
	 */
	public long getTotalMemory() {
		String str1 = "/proc/meminfo";
		long size = 0;
		try {
			BufferedReader localBufferedReader = new BufferedReader(new FileReader(str1), 8192);
			String str2 = localBufferedReader.readLine();

			if (str2 != null && !"".equals(str2)) {
				// Expects the first line to read "MemTotal: <n> kB", and n*1024 gives bytes. The
				// multiply is done in long, so a total above 2 GiB does not overflow.
				size = Integer.valueOf(str2.split("\\s+")[1]).intValue() * 1024L;
				localBufferedReader.close();
			}
		} catch (IOException e) {
		}
		return size;
	}

	/**
	 * System-wide available memory in bytes as ActivityManager reports it, unlike the kB figures
	 * in the snapshots.
	 */
	public long getAvailableMemory() {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(mi);
		return mi.availMem;
	}

	/**
	 * Returns the integer ResourceChecker.readResourceInt reads, 0 when that lookup fails.
	 */
	public int getMemoryClass() {
		return ResourceChecker.readResourceInt(application);
	}

	/**
	 * Sums getSize over every registered consumer, in whatever unit the consumers report.
	 */
	public int getTotalCacheSize() {
		int size = 0;
		Iterator iter = caches.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			size += ((MemoryConsumer) entry.getValue()).getSize();
		}

		return size;
	}

	/**
	 * Takes a fresh reading before each step, so a GC that brings usage under trimThreshold spares
	 * the caches. For example, with trimThreshold 12800 and usage 13000 a GC is requested; a
	 * second reading of 12000 then skips trimCaches. System.gc is only a request to the runtime.
	 */
	public void checkAndTrim() {
		if (currentMemoryInfo().getUsedMemory() >= trimThreshold) {
			System.gc();
		}

		if (currentMemoryInfo().getUsedMemory() >= trimThreshold) {
			trimCaches();
		}

		if (currentMemoryInfo().getUsedMemory() >= trimThreshold) {
		}
	}

	/**
	 * Clears every registered cache through clear.
	 */
	public void trimCaches() {
		clearCaches();
	}
}
