/*
 * Handles media broadcasts by comparing them with the MemoryMonitor's current state and acting
 * only when the two disagree. On a real change it writes the monitor's mounted flag, asks it to
 * update its state, and passes the new flag to notifyStateChanged.
 */
package com.obtatec.framework.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.log.Logger;

class MediaStateReceiver extends BroadcastReceiver {

   	final MemoryMonitor manager;
   	
   	MediaStateReceiver(MemoryMonitor manager) {
   		this.manager = manager;
   	}
   	
   	@Override
   	public void onReceive(Context context, Intent intent) {
   		String action = intent.getAction(); 
 		Logger.verbose("StorageMgr", "action = " + action);
 		Logger.verbose("StorageMgr", "path = " + intent.getData().getPath());
 		// Any action other than MEDIA_MOUNTED is treated as an unmount.
 		if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
 			// A mount broadcast while already ENABLED is ignored, so repeated broadcasts do not
 			// notify twice.
 			if (manager.state.equals(StorageState.DISABLED)){
 				manager.mounted = true;
 				manager.updateState();
 				// The notification gets the flag written just above, true here and false in the
 				// branch below.
 				manager.notifyStateChanged(manager.mounted);
 			}
 		} else {
 			if (manager.state.equals(StorageState.ENABLED)){
 				manager.mounted = false;
 				manager.updateState();
 				manager.notifyStateChanged(manager.mounted);
 			}
 		}
   	}
}
