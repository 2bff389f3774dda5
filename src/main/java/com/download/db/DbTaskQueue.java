/*
 * Runs database tasks in order on one background thread and supplies static helpers that filter,
 * sort, bulk-update and deep-copy in-memory lists through reflection. The singleton loads the
 * DownloadingAppDao state and then starts the worker; enqueue adds DbTask objects under a lock and
 * signals the worker, which takes them first in first out, runs each outside the lock and waits
 * 500 ms. executeOperation bypasses the queue on the caller's thread. FilterCondition field names
 * must match fields declared on the item's own class.
 */
package com.download.db;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DbTaskQueue {

	private static DbTaskQueue instance;

	private DownloadingAppDao schema;
	/**
	 * Pending tasks in arrival order; read and changed only while holding lock, with notEmpty
	 * waking the worker when one is added.
	 */
	private ArrayList tasks = new ArrayList();
	private Lock lock = new ReentrantLock();
	private final Condition notEmpty;
	private boolean running;
	private Thread worker = null;

	private DbTaskQueue() {
		this.running = false;
		this.notEmpty = this.lock.newCondition();
		this.schema = DownloadingAppDao.getInstance();
		// Schema state is loaded and initialized before the worker starts, so no queued task can
		// run ahead of it.
		this.schema.buildStateValues(IDBModel.InputType.Input_From_Database);
		this.schema.initialize();
		this.startWorker();
	}

	/**
	 * A null condition clears the whole list; either way the return value is the number of items
	 * removed.
	 */
	public static int removeFiltered(final ArrayList list, final FilterCondition condition) {
		int removed;
		if (condition == null) {
			removed = list.size();
			list.clear();
		} else {
			final ArrayList conditions;
			conditions = new ArrayList();
			conditions.add(condition);
			removed = removeAllMatching(list, conditions);
		}
		return removed;
	}

	public static int removeAllMatching(final ArrayList list, final ArrayList conditions) {
		int removed = 0;
		if (list == null || list.size() == 0) {
			return removed;
		}
		// Matches are collected first and removed afterwards, since removing from list while
		// iterating it would throw ConcurrentModificationException; null or empty conditions clear
		// the list.
		if (conditions != null && conditions.size() != 0) {
			final ArrayList matched = new ArrayList();
			final Iterator<?> iterator = (Iterator<?>) list.iterator();
			while (iterator.hasNext()) {
				Object item = iterator.next();
				if (item != null && matchesAll(conditions, item)) {
					matched.add(item);
				}
			}
			Iterator<?> matchedIterator = (Iterator<?>) matched.iterator();
			while (matchedIterator.hasNext()) {
				Object item = matchedIterator.next();
				if (list.remove(item)) {
					++removed;
				}
			}
			return removed;
		} else {
			removed = list.size();
			list.clear();
			return removed;
		}
	}

	public static DbTaskQueue getInstance() {
		synchronized (DbTaskQueue.class) {
			if (instance == null) {
				instance = new DbTaskQueue();
			}
			return instance;
		}
	}

	/**
	 * Copies through a Java serialization round trip, so every object reachable from source must
	 * be Serializable; any failure returns null instead of throwing.
	 */
	public static Object deepCopy(final Object source) {
		try {
			ByteArrayOutputStream byteOut = null;
			ObjectOutputStream objectOut = null;
			byteOut = new ByteArrayOutputStream();
			objectOut = new ObjectOutputStream(byteOut);
			objectOut.writeObject(source);
			final ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
			final ObjectInputStream objectIn = new ObjectInputStream(byteIn);
			return objectIn.readObject();
		} catch (IOException e) {
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	public static ArrayList copyList(final ArrayList list) {
		return (ArrayList) deepCopy(list);
	}

	public static ArrayList filterAndSort(final ArrayList list, final FilterCondition condition, final String sortBy) {
		ArrayList result = null;
		// With no condition the list is only shallow-copied and sortBy is ignored; list must not
		// be null here.
		if (condition == null) {
			result = new ArrayList(list);
		} else {
			final ArrayList conditions;
			conditions = new ArrayList();
			conditions.add(condition);
			result = filterAndSortAll(list, conditions, sortBy);
		}
		return result;
	}

	public static ArrayList filterAndSortAll(final ArrayList list, final ArrayList conditions, final String sortBy) {
		// A null or empty list gives null rather than an empty list, so callers must check for it.
		if (list == null || list.size() == 0) {
			return null;
		}
		ArrayList result;
		if (conditions == null || conditions.size() == 0) {
			result = new ArrayList(list);
		} else {
			result = new ArrayList();
			final Iterator<?> iterator = (Iterator<?>) list.iterator();
			while (iterator.hasNext()) {
				final Object item = iterator.next();
				if (item != null && matchesAll(conditions, item)) {
					result.add(item);
				}
			}
		}
		if (sortBy != null && result.size() > 1) {
			final DbSortComparator comparator = new DbSortComparator(sortBy);
			Collections.sort(result, comparator);
		}
		// The deep copy lets callers change returned items without touching those in list; it is
		// null if any item fails to serialize.
		return copyList(result);
	}

	public static void applyFieldValues(final ArrayList list, final HashMap values, final FilterCondition condition) {
		// A null condition becomes a one-element list holding null; matchesAll then fails on its
		// field name and nothing is updated.
		final ArrayList conditions = new ArrayList();
		conditions.add(condition);
		applyFieldValuesAll(list, values, conditions);
	}

	/**
	 * Each key of values is a field name set on every matching item; a missing field or wrong
	 * value type skips only that entry, and null or empty conditions update every non-null item.
	 */
	public static void applyFieldValuesAll(final ArrayList list, final HashMap values, final ArrayList conditions) {
		if (list == null || list.size() == 0) {
			return;
		}
		if (values == null || values.size() == 0) {
			return;
		}
		final Iterator<?> iterator = (Iterator<?>) list.iterator();
		while (iterator.hasNext()) {
			final Object item = iterator.next();
			if (item != null && matchesAll(conditions, item)) {
				final Iterator<?> entryIterator = (Iterator<?>) values.entrySet().iterator();
				while (entryIterator.hasNext()) {
					final Map.Entry entry = (Map.Entry) entryIterator.next();
					try {
						final Field field = item.getClass().getDeclaredField((String) entry.getKey());
						field.setAccessible(true);
						field.set(item, entry.getValue());
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * OR test, true as soon as one condition holds; modes compare field to value as 1 equal, 2
	 * greater, 3 less, 4 greater or equal, 5 less or equal, 6 not equal. Example: appstate 5 with
	 * mode 4 and value 3 gives compareTo above 0, which mode 4 accepts. Missing fields,
	 * non-Comparable values and compare errors count as no match; no conditions matches any
	 * non-null target.
	 */
	private static boolean matchesAny(final ArrayList conditions, final Object target) {
		if (target != null && conditions != null && conditions.size() != 0) {
			boolean matched = false;
			final Iterator<?> iterator = (Iterator<?>) conditions.iterator();
			while (true) {
				while (iterator.hasNext()) {
					final FilterCondition condition = (FilterCondition) iterator.next();
					try {
						final Field field = target.getClass().getDeclaredField(condition.fieldName);
						field.setAccessible(true);
						final Object fieldValue = field.get(target);
						if (fieldValue instanceof Comparable && condition.value instanceof Comparable) {
							final int compared = ((Comparable) fieldValue).compareTo((Comparable) condition.value);
							if (compared == 0) {
								if (condition.mode == 1 || condition.mode == 4 || condition.mode == 5) {
									matched = true;
								}
							} else if (compared < 0) {
								if (condition.mode == 3 || condition.mode == 6 || condition.mode == 5) {
									matched = true;
								}
							} else if (compared > 0 && (condition.mode == 2 || condition.mode == 6 || condition.mode == 4)) {
								matched = true;
							}
						} else {
							matched = false;
						}
						if (matched) {
							return matched;
						}
					} catch (Exception e) {
						Log.e("DbUtils", "isFitConditionOR :" + e.getMessage());
						matched = false;
					}
				}
				return matched;
			}
		} else {
			return target != null;
		}
	}

	/**
	 * Same as filterAndSortAll except that an item is kept when it meets any one condition,
	 * through matchesAny.
	 */
	public static ArrayList filterAndSortAllAnd(final ArrayList list, final ArrayList conditions, final String sortBy) {
		if (list == null || list.size() == 0) {
			return null;
		}
		ArrayList result;
		if (conditions == null || conditions.size() == 0) {
			result = new ArrayList(list);
		} else {
			result = new ArrayList();
			final Iterator<?> iterator = (Iterator<?>) list.iterator();
			while (iterator.hasNext()) {
				final Object item = iterator.next();
				if (item != null && matchesAny(conditions, item)) {
					result.add(item);
				}
			}
		}
		if (sortBy != null && result.size() > 1) {
			final DbSortComparator comparator = new DbSortComparator(sortBy);
			Collections.sort(result, comparator);
		}
		return copyList(result);
	}

	/**
	 * AND logic. Modes are the same as in matchesAny, and every condition must hold for a
	 * match.
	 */
	private static boolean matchesAll(final ArrayList conditions, final Object target) {
		// Starts true and returns false at the first failing condition; an unknown mode, a missing
		// field or a compare error also ends as false.
		if (target != null && conditions != null && conditions.size() != 0) {
			boolean matched = true;
			final Iterator<?> iterator = (Iterator<?>) conditions.iterator();
			while (true) {
				while (iterator.hasNext()) {
					final FilterCondition condition = (FilterCondition) iterator.next();
					try {
						final Field field = target.getClass().getDeclaredField(condition.fieldName);
						field.setAccessible(true);
						final Object fieldValue = field.get(target);
						if (fieldValue instanceof Comparable && condition.value instanceof Comparable) {
							final int compared = ((Comparable) fieldValue).compareTo((Comparable) condition.value);
							if (compared == 0) {
								if (condition.mode != 1 && condition.mode != 4 && condition.mode != 5) {
									matched = false;
								}
							} else if (compared < 0) {
								if (condition.mode != 3 && condition.mode != 6 && condition.mode != 5) {
									matched = false;
								}
							} else if (compared > 0 && condition.mode != 2 && condition.mode != 6 && condition.mode != 4) {
								matched = false;
							}
						} else {
							matched = false;
						}
						if (!matched) {
							return matched;
						}
					} catch (Exception e) {
						matched = false;
					}
				}
				return matched;
			}
		} else {
			return target != null;
		}
	}

	/**
	 * Loops while running; unlocking before execute keeps enqueue callers from blocking during
	 * database work.
	 */
	final void processQueue() {
		while (this.running) {
			this.lock.lock();
			try {
				if (this.tasks.size() <= 0) {
					this.notEmpty.await();
				}
				DbTask task = null;
				// Size is checked again after await, since a wakeup can come with the list still
				// empty; task then stays null.
				if (this.tasks.size() > 0) {
					task = (DbTask) this.tasks.get(0);
					this.tasks.remove(0);
				}
				this.lock.unlock();

				if (task != null) {
					task.execute();
				}
				Thread.sleep(500L);
			} catch (InterruptedException e) {
				this.lock.unlock();
			}
		}
	}

	/**
	 * Runs synchronously on the caller's thread; only operationType 2 is handled and any other
	 * value returns null.
	 */
	public final Object executeOperation(final int operationId, final Object payload, final short kind, final int operationType) {

		Object rlt = null;
		switch (operationType) {
			case 2:
				rlt = this.schema.execute(operationId, payload, kind);
				break;
		}
		return rlt;
	}

	public final void enqueue(final DbTask task) {
		if (task != null) {
			this.lock.lock();

			int size = this.tasks.size();
			// Coalesces per app: if the newest queued task has the same positive appId it is
			// replaced. Example: [A(7)] plus B(7) gives [B], but [A(7), C(9)] plus B(7) gives [A,
			// C, B], as only the tail is checked.
			if (task.appId > 0 && size > 0) {
				DbTask t = (DbTask) this.tasks.get(size - 1);
				if (t.appId == task.appId) {
					this.tasks.remove(size - 1);
				}
			}
			this.tasks.add(task);

			if (this.running) {
				this.notEmpty.signal();
			}
			this.lock.unlock();
		}
	}

	public final void startWorker() {
		// A call while running does nothing, so the existing worker thread is kept.
		if (!this.running) {
			this.running = true;
			this.worker = new Thread(new QueueRunnable(this));
			this.worker.start();
		}
	}
}
