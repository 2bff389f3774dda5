/*
 * Callback that ConfirmClickListener invokes after the user presses confirm on a ConfirmDialog.
 */
package com.obtatec.quarivan;

public interface ConfirmCallback {
	public void onConfirmed();
}
