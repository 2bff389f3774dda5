/*
 * The engine's operation queue. An OPERATION message's JSON becomes an OperationData
 * (OperationJsonParser); executing it records its action id in the database, so that a repeated
 * message is refused, and starts a NotificationOperation. Events go to the running operations: a
 * click on a notification (GUI_CLICKED, with the action id and whether it opened) answers its
 * operation. A finished
 * operation waits in the queue until the scheduler has reported its result to the server
 * (poll, then complete); when none is running any more, the finish callback tells the scheduler.
 */
package com.obtatec.cloud.gpe.core.operation;

import com.obtatec.cloud.gpe.core.Event;
import com.obtatec.cloud.gpe.core.FinishCallback;
import com.obtatec.cloud.gpe.core.MessageException;
import com.obtatec.cloud.gpe.core.OperationQueue;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.operation.model.BaseOperation;
import com.obtatec.cloud.gpe.core.operation.model.NotificationOperation;
import com.obtatec.cloud.gpe.core.operation.model.OperationListener;
import com.obtatec.cloud.gpe.utils.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class OperationManager implements OperationQueue, OperationListener {

    private static final String TAG = OperationManager.class.getSimpleName();

    private final AppContext platform;
    private FinishCallback finishCallback = FinishCallback.DEFAULT;
    private final Map<String, BaseOperation> running = new HashMap<String, BaseOperation>();
    private final LinkedList<OperationData> finished = new LinkedList<OperationData>();

    public OperationManager(AppContext platform) {
        this.platform = platform;
    }

    @Override
    public OperationData createOperation(String packageName, String data) throws MessageException {
        return OperationJsonParser.parseOperation(packageName, data);
    }

    @Override
    public void enqueue(OperationData operation) throws MessageException {
        execute(operation);
    }

    @Override
    public synchronized void execute(OperationData operation) throws MessageException {
        Logger.d(TAG, "execute: " + operation);
        if (running.containsKey(operation.getActionId())) {
            throw new MessageException(4019);
        }
        platform.getDatabase().insertOperation(operation);
        BaseOperation task = new NotificationOperation(platform, operation);
        task.setListener(this);
        running.put(operation.getActionId(), task);
        task.start();
    }

    @Override
    public void setFinishCallback(FinishCallback callback) {
        finishCallback = callback == null ? FinishCallback.DEFAULT : callback;
    }

    @Override
    public synchronized int getPendingCount() {
        return running.size() + finished.size();
    }

    @Override
    public synchronized OperationData poll() {
        return finished.peek();
    }

    @Override
    public synchronized void complete(OperationData operation) {
        finished.remove(operation);
    }

    /** Each running operation takes the event. */
    @Override
    public synchronized void receive(Event event) {
        for (BaseOperation task : running.values()) {
            task.receive(event);
        }
    }

    @Override
    public void onOperationFinished(BaseOperation operation) {
        boolean idle;
        synchronized (this) {
            OperationData info = operation.getInfo();
            running.remove(info.getActionId());
            // The error flag of the result follows the operation's end state.
            info.setError(operation.getState() == BaseOperation.State.ERROR);
            finished.add(info);
            idle = running.isEmpty();
        }
        if (idle) {
            finishCallback.finish();
        }
    }

    @Override
    public void onOperationStarted(BaseOperation operation) {
        Logger.d(TAG, "started: " + operation.getInfo().getActionId());
    }

    @Override
    public void onOperationStep(BaseOperation operation, int step, boolean answer) {
        Logger.d(TAG, "step " + step + ": " + answer);
    }

    @Override
    public void onStateChanged(BaseOperation operation, BaseOperation.State state) {
        Logger.d(TAG, "state: " + state);
    }

    @Override
    public void onOperationFailed(BaseOperation operation) {
    }

    @Override
    public void onOperationCancelled(BaseOperation operation) {
    }
}
