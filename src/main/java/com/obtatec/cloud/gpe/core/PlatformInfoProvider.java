package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.bean.ConnectionConfig;

/**
 * This interface providers the server platform information.
 */
public interface PlatformInfoProvider {

	/**
	 * Returns the server connection information.
	 * 
	 * @return Returns the server connection information
	 */
	ConnectionConfig getPlatformInfo();
}
