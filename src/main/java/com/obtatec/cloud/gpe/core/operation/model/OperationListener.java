/*
 * Hears an operation's life: its start, each answered step, each state change and change of data,
 * a restart, and its end (finished or failed alike). NO_OP_LISTENER hears nothing.
 */
package com.obtatec.cloud.gpe.core.operation.model;

public interface OperationListener {

    OperationListener NO_OP_LISTENER = new OperationListener() {
        public void onOperationStarted(BaseOperation operation) {
        }

        public void onOperationStep(BaseOperation operation, int step, boolean answer) {
        }

        public void onStateChanged(BaseOperation operation, BaseOperation.State state) {
        }

        public void onOperationFailed(BaseOperation operation) {
        }

        public void onOperationCancelled(BaseOperation operation) {
        }

        public void onOperationFinished(BaseOperation operation) {
        }
    };

    void onOperationStarted(BaseOperation operation);

    void onOperationStep(BaseOperation operation, int step, boolean answer);

    void onStateChanged(BaseOperation operation, BaseOperation.State state);

    /** The operation's data changed (BaseOperation.notifyChange). */
    void onOperationFailed(BaseOperation operation);

    void onOperationCancelled(BaseOperation operation);

    void onOperationFinished(BaseOperation operation);
}
