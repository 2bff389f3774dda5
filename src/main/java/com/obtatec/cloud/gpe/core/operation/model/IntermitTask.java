/*
 * Resumes a paused operation; in any state but INTERMIT, checkState throws instead.
 */
package com.obtatec.cloud.gpe.core.operation.model;

class IntermitTask implements Runnable {
    final BaseOperation operation;

    IntermitTask(BaseOperation op) {
        operation = op;
    }

    public void run() {
        operation.checkState(BaseOperation.State.INTERMIT);
        operation.scheduleNextStep();
    }
}
