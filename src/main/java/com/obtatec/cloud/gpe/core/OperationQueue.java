package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.bean.OperationData;

/**
 * The queue of operations to execute.
 */
public interface OperationQueue extends EventSink {
    /**
     * Creates an operation instance by the package name and operation data.
     *
     * @param packageName the package name
     * @param data the operation data
     * @return the new operation
     * @throws MessageException if create error
     */
    OperationData createOperation(String packageName, String data) throws MessageException;

    /**
     * Enqueues(save) the given operation, the enqueued
     * operation will be executed by itself.
     *
     * @param operation the executable operation
     * @throws MessageException if operation cannot be executed
     */
    void enqueue(OperationData operation) throws MessageException;

    /**
     * Sets the finish callback method, it be called if there isn't any more
     * pending operations.
     *
     * @param callback the callback method implement
     */
    void setFinishCallback(FinishCallback callback);

    /**
     * Returns current pending operations count.
     *
     * @return count
     */
    int getPendingCount();

    /**
     * Returns next pending operation data, or null if there
     * are no more operations fot execution.
     *
     * @return the operation data
     */
    OperationData poll();

    /**
     * To execute an operation immediately.
     *
     * @param operation operation data
     * @throws MessageException if operation cannot be executed
     */
    void execute(OperationData operation) throws MessageException;

    /**
     * To complete an operation from outer process.
     *
     * @param operation operation data
     */
    void complete(OperationData operation);
}
