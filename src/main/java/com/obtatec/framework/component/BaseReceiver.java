/*
 * Empty abstract base over BroadcastReceiver; it declares no members of its own.
 */
package com.obtatec.framework.component;

import android.content.BroadcastReceiver;

public abstract class BaseReceiver extends BroadcastReceiver {

}
