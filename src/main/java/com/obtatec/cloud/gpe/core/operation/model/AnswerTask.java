/*
 * Applies an answer for the asking step: the bit is stored in answers, then true runs the step
 * while false ends the whole operation as FINISHED, not ERROR.
 */
package com.obtatec.cloud.gpe.core.operation.model;

class AnswerTask implements Runnable {
    final BaseOperation operation;

    final int step;

    final boolean answer;

    AnswerTask(BaseOperation op, int index, boolean yesNo) {
        operation = op;
        step = index;
        answer = yesNo;
    }

    public void run() {
        operation.checkIndex(step);
        operation.checkState(BaseOperation.State.ASKING);
        operation.answers.set(step, answer);
        operation.onAnswer(step, answer);
        operation.notifyChange();
        operation.listener.onOperationStep(operation, step, answer);
        if (answer) {
            operation.runStep(step);
        } else {
            operation.finishAtStep(step);
        }
    }
}
