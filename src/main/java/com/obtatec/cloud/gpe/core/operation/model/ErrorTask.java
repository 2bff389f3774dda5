/*
 * Records an error reported for the current step, storing null text as empty, and ends the
 * operation in ERROR. A stale or out-of-range index throws instead.
 */
package com.obtatec.cloud.gpe.core.operation.model;

class ErrorTask implements Runnable {
    final BaseOperation operation;

    final int step;

    final int errorCode;

    final String message;

    ErrorTask(BaseOperation op, int index, int errCode, String desc) {
        operation = op;
        step = index;
        errorCode = errCode;
        message = desc;
    }

    public void run() {
        operation.checkIndex(step);
        operation.mErrorCode = errorCode;
        operation.mErrorMsg = (message == null ? "" : message);
        operation.failStep(step);
    }
}
