/*
 * Callback for pool termination; TaskScheduler both implements it and forwards to one.
 */
package com.taobao.munion.executor;

public interface TerminationListener {
	public void onTerminated();
}
