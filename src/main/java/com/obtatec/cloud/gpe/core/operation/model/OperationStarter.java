/*
 * Begins an operation on the scheduler. A new operation starts below step 0 and advances, while a
 * restored one runs onReinstate and is then finished again or resumed at its saved step.
 */
package com.obtatec.cloud.gpe.core.operation.model;

import com.obtatec.cloud.gpe.utils.Logger;

class OperationStarter implements Runnable {
    final BaseOperation operation;

    OperationStarter(BaseOperation op) {
        operation = op;
    }

    public void run() {
        Logger.d(operation.TAG, "start: " + operation.state);
        if (operation.state == BaseOperation.State.NEW) {
            // -1 so StepAdvancer's increment lands on step 0.
            operation.currentStep = -1;
            operation.onStart();
            operation.listener.onOperationStarted(operation);
            operation.scheduleNextStep();
        } else {
            operation.reinstating = true;
            operation.onReinstate();
            if (operation.state.isCompleted()) {
                operation.reinstating = false;
                operation.finish();
            } else {
                operation.reinstating = false;
                operation.reschedule();
            }
        }
    }
}
