package com.obtatec.cloud.gpe.core;

/**
 *  The system creation interface.
 */
public interface SystemCreater {

    /**
     * Creates the connection instance.
     *
     * @return the connection instance
     */
    Connection createConnection();

    /**
     * Creates the operation queue instance.
     *
     * @return the operation queue instance
     */
    OperationQueue createOperationQueue();

    /**
     * Creates the platform info instance.
     *
     * @return the platform information
     */
	PlatformInfoProvider createPlatformInfo();
}
