/*
 * Dispatches tasks from registered TaskSources onto two thread pools from one daemon thread.
 * Sources with priority 0–1 sit on the high stack and 2–3 on the low one; each loop pass
 * dispatches at most one task, trying the high stack before the low and, within a stack, the most
 * recently added source first. Both stacks are guarded by the highPriorityTasks monitor. When a
 * pass finds nothing the thread waits until wakeUp sets signalled; state goes from 0 to 1 on
 * shutdownGracefully and to 2 once the pools are shut down.
 */
package com.taobao.munion.executor;

import java.util.Stack;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler implements TerminationListener, Runnable {
	private static final int CORE_POOL_SIZE = 0;
	private static final int QUEUE_CAPACITY_HIGH = 1;
	private static final int QUEUE_CAPACITY_LOW = 2;

	private static final int DEFAULT_CORE_SIZE = 1;
	private static final int DEFAULT_MAX_SIZE = 3;
	private static final int QUEUE_CAPACITY = 5;
	private static final int MAX_POOL_SIZE = 30;

	private static TaskScheduler instance = null;
	private TerminationListener listener;
	/**
	 * Both pools get a work queue of this capacity, QUEUE_CAPACITY_HIGH, which is 1.
	 */
	private int queueCapacity = QUEUE_CAPACITY_HIGH;
	private TaskThreadPool lowPriorityPool, highPriorityPool;
	private Stack highPriorityTasks, lowPriorityTasks;
	private Thread thread;
	/**
	 * 0 while running, 1 once a graceful shutdown is requested, 2 after shutdown; addTask and
	 * containsTask treat 1 and 2 as closed.
	 */
	private int state;
	/**
	 * wakeUp sets signalled under the thread's monitor and the loop waits only while it is false,
	 * so a wake-up that comes before the wait does not block the loop.
	 */
	private boolean running, signalled;

	protected TaskScheduler() {
		// Argument order gives the low pool core 1 and maximum 3, and the high pool core 5 and
		// maximum 30.
		this(DEFAULT_CORE_SIZE, DEFAULT_MAX_SIZE, QUEUE_CAPACITY, MAX_POOL_SIZE);
	}

	protected TaskScheduler(int lowCorePoolSize, int lowMaxPoolSize,
			int highCorePoolSize, int highMaxPoolSize) {
		// The keep-alive of 20000 microseconds is 20 ms, after which idle threads above the core
		// size end.
		lowPriorityPool = new TaskThreadPool(lowCorePoolSize, lowMaxPoolSize,
				20000, TimeUnit.MICROSECONDS, new ArrayBlockingQueue<Runnable>(
						queueCapacity));
		highPriorityPool = new TaskThreadPool(highCorePoolSize,
				highMaxPoolSize, 20000, TimeUnit.MICROSECONDS,
				new ArrayBlockingQueue<Runnable>(queueCapacity));

		highPriorityTasks = new Stack();
		lowPriorityTasks = new Stack();

		if (highPriorityPool != null) {
			highPriorityPool.setListener(this);
		}

		if (lowPriorityPool != null) {
			lowPriorityPool.setListener(this);
		}

		thread = new Thread(this, "TBThreadPoolMgr");
		thread.setDaemon(true);
		// Set before the thread starts: its loop ends at once while running is still false.
		state = CORE_POOL_SIZE;
		running = true;
		signalled = true;
		thread.start();
	}

	public static synchronized TaskScheduler getInstance() {
		if (instance == null) {
			instance = new TaskScheduler();
		}

		return instance;
	}

	/**
	 * Walks the stack from top to bottom and hands the first task it finds to the pool, returning
	 * true. It also returns true when the pool already has its maximum active threads and nothing
	 * was executed, or when execute is rejected, so the run loop polls again after 1 ms instead of
	 * waiting. Walking downward keeps the indexes still to visit valid after a remove, which only
	 * shifts the entries above them.
	 */
	private boolean dispatch(TaskThreadPool pool, Stack tasks) {
		if (tasks != null) {
			int size = tasks.size();

			for (int i = 0; i < size; i++) {
				TaskSource queue = (TaskSource) tasks.elementAt(size - i - 1);
				if (queue.hasTasks()) {
					PrioritizedTask next = queue.nextTask();

					if (next != null) {
						try {
							if (pool != null
									&& pool.getActiveCount() < pool
											.getMaximumPoolSize()) {
								pool.execute(next);
								// The task is marked dispatched only after execute succeeds; a
								// rejected task stays with its source.
								queue.onTaskDispatched(next);

								// Once active threads reach the core size, a further execute goes
								// to the one-slot work queue or, when that is taken, starts an
								// extra thread up to the maximum; the empty IdleTask goes through
								// that path and remove pulls it back out if it was only queued.
								if (pool.getActiveCount() >= pool
										.getCorePoolSize()) {
									IdleTask idleTask = new IdleTask(this);

									pool.execute(idleTask);
									pool.remove(idleTask);
								}
							}

							return true;
						} catch (RejectedExecutionException ex) {
							ex.printStackTrace();
							return true;
						}
					}
				} else if (queue.isPersistent()) {
					tasks.remove(queue);
				}
			}
		}

		return false;
	}

	/**
	 * The run loop shuts both pools down at the first pass with state 1 that dispatches nothing,
	 * so tasks a pass can still dispatch go out before that. Cancelling every source blocks
	 * further submits to PriorityTaskQueues.
	 */
	public static void shutdownGracefully() {
		// The scheduler thread clears instance once it has shut the pools down, which may happen
		// as soon as it is woken, so this works on the instance it started with.
		TaskScheduler instance = TaskScheduler.instance;
		if (instance != null) {
			instance.state = 1;
			instance.wakeUp();

			synchronized (instance.highPriorityTasks) {
				int size = instance.lowPriorityTasks.size();
				for (int i = 0; i < size; i++) {
					((TaskSource) instance.lowPriorityTasks.elementAt(size - i
							- 1)).cancel();
				}

				size = instance.highPriorityTasks.size();
				for (int i = 0; i < size; i++) {
					((TaskSource) instance.highPriorityTasks.elementAt(size - i
							- 1)).cancel();
				}
			}
		}
	}

	/**
	 * Empties both stacks, stops the loop, interrupts running pool tasks and drops queued ones
	 * through ThreadPoolExecutor.shutdownNow, and clears instance so the next getInstance builds a
	 * new scheduler.
	 */
	public static void shutdownNow() {
		if (instance != null) {
			instance.state = 2;
			synchronized (instance.highPriorityTasks) {
				instance.lowPriorityTasks.clear();
				instance.highPriorityTasks.clear();
			}
			// running is cleared before wakeUp, so the woken loop exits and wakeUp starts no
			// replacement thread.
			instance.running = false;
			instance.wakeUp();
			instance.highPriorityPool.shutdownNow();
			instance.lowPriorityPool.shutdownNow();
			instance = null;
		}
	}

	public int getState() {
		return state;
	}

	/**
	 * Ignored for null and in states 1 and 2; a source already on its stack is not pushed again,
	 * and priorities outside 0–3 are dropped. New sources go on top, so dispatch scans them first.
	 */
	public void addTask(TaskSource queue) {
		synchronized (highPriorityTasks) {
			if (queue != null && state != 1 && state != 2) {
				switch (queue.getPriority()) {
				case PrioritizedTask.PRIORITY_IMMEDIATE:
				case PrioritizedTask.PRIORITY_HIGH:
					if (highPriorityTasks != null
							&& !highPriorityTasks.contains(queue)) {
						highPriorityTasks.push(queue);
					}
					break;
				case PrioritizedTask.PRIORITY_LOW:
				case PrioritizedTask.PRIORITY_IDLE:
					if (lowPriorityTasks != null
							&& !lowPriorityTasks.contains(queue)) {
						lowPriorityTasks.push(queue);
					}
					break;
				}
			}
		}
	}

	public void setListener(TerminationListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns false in states 1 and 2 even if the source is still on a stack, which makes
	 * PriorityTaskQueue.submit try to add itself again.
	 */
	public boolean containsTask(TaskSource queue) {
		synchronized (highPriorityTasks) {
			boolean result = false;
			if (queue != null && state != 1 && state != 2) {
				switch (queue.getPriority()) {
				case PrioritizedTask.PRIORITY_IMMEDIATE:
				case PrioritizedTask.PRIORITY_HIGH:
					if (highPriorityTasks != null) {
						result = highPriorityTasks.contains(queue);
					}
					break;
				case PrioritizedTask.PRIORITY_LOW:
				case PrioritizedTask.PRIORITY_IDLE:
					if (lowPriorityTasks != null) {
						result = lowPriorityTasks.contains(queue);
					}
					break;
				}
			}
			return result;
		}
	}

	/**
	 * Unlike addTask, this works in every state.
	 */
	public void removeTask(TaskSource queue) {
		synchronized (highPriorityTasks) {
			if (queue != null) {
				switch (queue.getPriority()) {
				case PrioritizedTask.PRIORITY_IMMEDIATE:
				case PrioritizedTask.PRIORITY_HIGH:
					if (highPriorityTasks != null) {
						highPriorityTasks.remove(queue);
					}
					break;
				case PrioritizedTask.PRIORITY_LOW:
				case PrioritizedTask.PRIORITY_IDLE:
					if (lowPriorityTasks != null) {
						lowPriorityTasks.remove(queue);
					}
					break;
				}
			}
		}
	}

	/**
	 * Called from each pool's terminated hook; forwards to the listener only when both pools are
	 * terminated.
	 */
	@Override
	public void onTerminated() {
		if (lowPriorityPool.isTerminated() && highPriorityPool.isTerminated()
				&& listener != null) {
			listener.onTerminated();
		}
	}

	/**
	 * Notifies on the same monitor the loop waits on. If the scheduler thread has died while
	 * running is still true, a replacement daemon thread is started.
	 */
	public void wakeUp() {
		synchronized (thread) {
			signalled = true;
			thread.notify();
		}

		synchronized (this) {
			if (!thread.isAlive() && running) {
				thread = new Thread(this, "TBThreadPoolMgr_back");
				thread.setDaemon(true);
				thread.start();
				state = CORE_POOL_SIZE;
				running = true;
			}
		}
	}

	/**
	 * Each pass holds the stack lock only while dispatching, then sleeps 1 ms after a dispatch or,
	 * when idle, waits for wakeUp. Any exception is printed and the loop goes on.
	 */
	@Override
	public void run() {
		while (running) {
			try {
				boolean dispatched = false;
				synchronized (highPriorityTasks) {
					if (dispatch(highPriorityPool, highPriorityTasks)
							|| dispatch(lowPriorityPool, lowPriorityTasks)) {
						dispatched = true;
					}
				}

				if (!dispatched) {
					// A graceful shutdown completes only at a pass that dispatched nothing;
					// shutdown lets tasks already in the pools finish.
					if (state == 1) {
						highPriorityPool.shutdown();
						lowPriorityPool.shutdown();
						running = false;
						instance = null;
						state = 2;
					} else {
						// A recent signal gets a 1 ms pause and another pass instead of a wait.
						if (signalled) {
							Thread.sleep(1);
						}

						synchronized (thread) {
							if (!signalled) {
								thread.wait();
							}
						}

						signalled = false;
					}
				} else {
					signalled = false;
					Thread.sleep(1);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
