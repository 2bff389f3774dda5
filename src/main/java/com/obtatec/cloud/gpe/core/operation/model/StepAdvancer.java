/*
 * Moves a live operation to its next step and either finishes it, asks first when that step's
 * initial bit is set, or runs the step directly.
 */
package com.obtatec.cloud.gpe.core.operation.model;

import com.obtatec.cloud.gpe.utils.Logger;

class StepAdvancer implements Runnable {
    final BaseOperation operation;

    StepAdvancer(BaseOperation op) {
        operation = op;
    }

    public void run() {
        if (operation.state.isCompleted()) {
            Logger.d(operation.TAG, "The operation is finished.");
            return;
        }

        operation.currentStep += 1;
        operation.notifyChange();
        Logger.d(operation.TAG, "execute step: " + operation.currentStep);
        // With two steps, successive advances reach 0, then 1, then 2, which equals the count and
        // finishes.
        if (operation.currentStep == operation.getStepCount()) {
            operation.finish();
        } else if (operation.isAnswered(operation.currentStep)) {
            operation.enterAskingStep(operation.currentStep);
        } else {
            operation.runStep(operation.currentStep);
        }
    }
}
