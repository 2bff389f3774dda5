/*
 * Callback interface that hands one int result to its implementer.
 */
package com.umeng.newxp.b;

public interface ResultCallback { 
	public abstract void onResult(int result); 
}
