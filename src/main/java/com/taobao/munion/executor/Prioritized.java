/*
 * Priority constants and getter; smaller values sort first in PriorityComparator, and
 * TaskScheduler sends 0–1 to its high pool and 2–3 to its low pool.
 */
package com.taobao.munion.executor;

public interface Prioritized {
	// 立即执行的优先级
	public static final int PRIORITY_IMMEDIATE = 0;
	// 高优先级
	public static final int PRIORITY_HIGH = 1;
	// 低优先级
	public static final int PRIORITY_LOW = 2;
	// 空闲时执行的优先级，其他的优先级较高
	public static final int PRIORITY_IDLE = 3;

	public int getPriority();
}
