/*
 * Creates a single process-wide PushAgent on the first call, after setting up SDK logging. Every
 * later call returns that same agent, whatever context is passed. A GPE package installed as a
 * system app yields GioneeRomAgent; any other case yields SdkPushClient.
 */
package com.obtatec.push;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.obtatec.cloud.gpe.utils.LogConfig;
import com.obtatec.cloud.gpe.utils.Logger;

public class PushAgentFactory {
	
	private static final String TAG = PushAgentFactory.class.getSimpleName();
	
	
	private static PushAgent agent;

	
	/**
	 * The FLAG_SYSTEM bit is set for apps installed on the system image.
	 */
	private static final boolean isSystemApp(ApplicationInfo info) {
	    return (info.flags & ApplicationInfo.FLAG_SYSTEM) > 0;
    }
	
	public static final synchronized PushAgent getInstance(Context context) {
		if (agent == null) {
		    LogConfig.init(context, LogConfig.Type.SDK);
			if (isGioneeRomInstalled(context)) {
				Logger.debug(TAG, "GioneeRomAgent");
				agent = new GioneeRomAgent(context);
			} else {
				Logger.debug(TAG, "ExternalRomAgent");
				agent = new SdkPushClient(context);
			}
		}
		return agent;
	}

	/**
	 * Any lookup failure, including the package being absent, yields false.
	 */
	private static final boolean isGioneeRomInstalled(Context context) {
		boolean ret = false;
		try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo("com.obtatec.cloud.gpe", 0);
            ret = (info != null) && isSystemApp(info);            
		} catch(Exception e) {
		}
		return ret;
	}
}
