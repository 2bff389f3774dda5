/*
 * Runs condition fetch tasks on a shared fixed thread pool. Tasks can be keyed, so that a newer
 * task under the same key cancels the older task's callback.
 */
package com.obtatec.amiweatherlock.condition;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestDispatcher {
	private static final ExecutorService executor;
	static {
		// Uses one thread per available processor; the pool is static, so every dispatcher
		// instance shares it.
		executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
	}
	
	/**
	 * Raw map from a key string to the latest ConditionFetchTask submitted under it.
	 */
	static final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();
	
	public static RequestDispatcher getInstance() {
		return DispatcherHolder.INSTANCE;
	}
	
	RequestDispatcher() {	
	}
	
	public void submit(ConditionFetchTask task) {
		executor.execute(task);
	}
	
	public void submitNamed(String key, ConditionFetchTask task) {
		// Cancelling the old task only stops its callback; its load may still be running on the
		// pool.
		if (pendingTasks.containsKey(key)) {
			ConditionFetchTask existingTask = (ConditionFetchTask) pendingTasks.get(key);
			existingTask.cancel();
			pendingTasks.remove(key);
		}
		
		pendingTasks.put(key, task);
		executor.execute(task);
	}
	
	/**
	 * Stops only the callback of the latest task under key; the task itself keeps running.
	 */
	public void cancelTask(String key) {
		ConditionFetchTask task = (ConditionFetchTask) pendingTasks.get(key);
		task.cancel();
	}
}
