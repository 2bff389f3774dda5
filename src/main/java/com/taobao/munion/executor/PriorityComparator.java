/*
 * Orders Prioritized objects by ascending getPriority, so in a PriorityBlockingQueue the smallest
 * value, such as PRIORITY_IMMEDIATE 0, sits at the head.
 */
package com.taobao.munion.executor;

import java.util.Comparator;

public class PriorityComparator implements Comparator {
	public PriorityComparator() {
	}

	public int compareTasks(Prioritized b1, Prioritized b2) {
		int priority1 = b1.getPriority();
		int priority2 = b2.getPriority();
		if (priority1 > priority2) {
			return 1;
		} else if (priority1 < priority2) {
			return -1;
		} else {
			return 0;
		}
	}

	/**
	 * Both arguments are cast to Prioritized; any other type throws ClassCastException.
	 */
	@Override
	public int compare(Object arg0, Object arg1) {
		return compareTasks((Prioritized) arg0, (Prioritized) arg1);
	}

}
