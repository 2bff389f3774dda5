/*
 * Drives a multi-step operation through the states NEW, RUNNING, ASKING, INTERMIT, FINISHED and
 * ERROR, with subclasses supplying the step count, the asking behaviour and whether a step pauses.
 * Each transition runs as a small Runnable posted to the host scheduler, and those tasks reach
 * back into this object's package-visible fields. The constructor restores step, state, answers
 * and error from an OperationData record, and saveToInfo writes them back, so an operation can be
 * rebuilt later and resumed by OperationStarter. A listener hears every start, step, state change
 * and finish.
 */
package com.obtatec.cloud.gpe.core.operation.model;

import com.obtatec.cloud.gpe.core.EventSink;
import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.util.LongBitSet;
import com.obtatec.cloud.gpe.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseOperation implements EventSink {
    /**
     * Never null, because setListener replaces null with NO_OP_LISTENER, so callbacks are made
     * without checks.
     */
    OperationListener listener = OperationListener.NO_OP_LISTENER;

    /**
     * Set by start and never cleared in this class, so a second start always throws; isAlive
     * reports this flag.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    /**
     * True only while OperationStarter runs onReinstate, and restoreState throws at any other
     * time.
     */
    boolean reinstating = false;

    /**
     * Tasks that take no arguments are built once and posted again; answer and error tasks are
     * built per call because they carry a step index.
     */
    private Runnable startTask = new OperationStarter(this);

    private Runnable nextStepTask = new StepAdvancer(this);

    private Runnable intermitTask = new IntermitTask(this);

    final String TAG;
    final OperationData info;
    String mErrorMsg;
    int mErrorCode;
    private final AppContext host;
    /**
     * Per-step bits loaded from the record's timeout value; a set bit makes StepAdvancer ask
     * before running that step.
     */
    private LongBitSet initialAnswers;
    /**
     * Answers given so far, loaded from the record's timestamp and written back there by
     * saveToInfo.
     */
    LongBitSet answers;
    State state;
    int currentStep;

    public BaseOperation(AppContext context, OperationData data) {
        TAG = getClass().getSimpleName() + "(" + data.getActionId() + ")";
        Logger.d(TAG, data + "");

        host = context;
        info = data;
        initialAnswers = new LongBitSet(data.getTimeout());
        answers = new LongBitSet(data.getTimestamp());
        state = State.fromCode(data.getState());
        currentStep = data.getPriority();
        mErrorCode = data.getErrorCode();
        mErrorMsg = data.getErrorMsg();
    }

    final void reschedule() {
        listener.onOperationCancelled(this);
        restart();
    }

    final void finish() {
        Logger.d(TAG, "mNowStep: " + currentStep);
        changeState(State.FINISHED);
        onFinish();
        listener.onOperationFinished(this);
    }

    /**
     * FINISHED and ERROR are terminal, so once reached no later call changes the state; for
     * example, finish after an error leaves ERROR. Listeners hear only real changes.
     */
    private void changeState(State newState) {
        Logger.d(TAG, "old = " + state + ", new = " + newState);
        if (state.isCompleted()) {
            return;
        }
        if (state != newState) {
            state = newState;
            listener.onStateChanged(this, state);
            notifyChange();
        }
    }

    void checkState(State expected) {
        if (expected != state) {
            throw new RuntimeException(info.getActionId() + " operation's state is not " + expected + ". state is " + state);
        }
    }


    /**
     * Rejects a report for any step but the current one, such as a late answer for step 1 while
     * step 2 runs, and any index at or past the step count.
     */
    final void checkIndex(int index) {
        if (index != currentStep || index >= getStepCount()) {
            throw new RuntimeException("Step Error! ActionId = " + info.getActionId()
                    + ", index = " + index + ", NowStep = " + currentStep
                    + ", Step Count = " + getStepCount());
        }
    }

    private Runnable buildErrorTask(int index, int errCode, String desc) {
        return new ErrorTask(this, index, errCode, desc);
    }

    final void enterAskingStep(int index) {
        Logger.d(TAG, "index: " + index);
        changeState(State.ASKING);
        onAsk(index);
    }

    /**
     * When shouldIntermit says so, the operation waits in INTERMIT until continueStep; otherwise
     * the next step is posted.
     */
    final void runStep(int index) {
        Logger.d(TAG, "index: " + index);
        changeState(State.RUNNING);
        boolean intermit = shouldIntermit(index);
        Logger.d(TAG, "intermit: " + intermit);
        if (intermit) {
            changeState(State.INTERMIT);
        } else {
            scheduleNextStep();
        }
    }

    final void finishAtStep(int index) {
        Logger.d(TAG, "index: " + index);
        finish();
    }

    final void failStep(int index) {
        Logger.d(TAG, "index: " + index);
        changeState(State.ERROR);
        onFinish();
        listener.onOperationFinished(this);
    }

    private Runnable buildAnswerTask(int index, boolean answer) {
        return new AnswerTask(this, index, answer);
    }

    /**
     * Only ASKING and RUNNING are re-entered; an operation in INTERMIT stays there until
     * continueStep.
     */
    private void restart() {
        if (state == State.ASKING) {
            enterAskingStep(currentStep);
        } else if (state == State.RUNNING) {
            runStep(currentStep);
        }
    }

    void onFinish() {
    }

    public int getCurrentStep() {
        return currentStep;
    }

    AppContext getHost() {
        return host;
    }

    /**
     * Copies the live fields into the record first so callers always see current values.
     */
    public OperationData getInfo() {
        saveToInfo();
        return info;
    }

    void saveToInfo() {
        info.setState(state.getCode());
        info.setPriority(currentStep);
        info.setTimestamp(answers.getValue());
        info.setErrorCode(mErrorCode);
        info.setErrorMsg(mErrorMsg == null ? "" : mErrorMsg);
    }

    public State getState() {
        return state;
    }

    void notifyChange() {
        Logger.d(TAG, "callOnChange");
        listener.onOperationFailed(this);
    }

    protected abstract int getStepCount();

    void onReinstate() {
    }

    void scheduleNextStep() {
        post(nextStepTask);
    }

    public void continueStep() {
        Logger.d(TAG, "continueStep");
        post(intermitTask);
    }

    public void reportError(int index, int errCode) {
        reportErrorMessage(index, errCode, "");
    }

    /**
     * Lets onReinstate overwrite step and state directly, with no listener calls or notifications.
     */
    void restoreState(int index, State newState) {
        if (!reinstating) {
            throw new RuntimeException("Can't change data when the operation isn't reinstating.");
        }

        currentStep = index;
        state = newState;
    }

    public void setListener(OperationListener l) {
        if (l == null) {
            listener = OperationListener.NO_OP_LISTENER;
        } else {
            listener = l;
        }
    }

    public void reportErrorMessage(int index, int errCode, String desc) {
        Logger.d(TAG, index + "/" + getStepCount() + ", [" + errCode + "]" + desc);
        post(buildErrorTask(index, errCode, desc));
    }

    void fail(int errorCode, String errorTips) {
        mErrorCode = errorCode;
        mErrorMsg = (errorTips == null ? "" : errorTips);
        changeState(State.ERROR);
    }

    void onAnswer(int index, boolean result) {
    }

    boolean isAnswered(int index) {
        return initialAnswers.get(index);
    }

    protected abstract void onAsk(int index);

    protected abstract boolean shouldIntermit(int index);

    public void reportAnswer(int index, boolean result) {
        Logger.d(TAG, index + "/" + getStepCount() + ", " + result);
        post(buildAnswerTask(index, result));
    }

    public boolean isAlive() {
        return running.get();
    }

    void onStart() {
    }

    /**
     * Transitions run later on the host scheduler, so reportAnswer, reportErrorMessage and
     * continueStep return before anything changes.
     */
    void post(Runnable task) {
        host.getScheduler().runOnWorkThread(task);
    }

    /**
     * compareAndSet makes a second call throw even before the first start task has run.
     */
    public void start() {
        Logger.d(TAG, "start");
        if (!running.compareAndSet(false, true)) {
            throw new RuntimeException("The operation is running!.");
        }
        if (state.isCompleted()) {
            throw new RuntimeException("The operation is finished.");
        }
        post(startTask);
    }

    public enum State {
        NEW(0),

        RUNNING(1),

        ASKING(2),

        INTERMIT(3),

        FINISHED(4),

        ERROR(5);


        private int mCode;

        State(int code) {
            mCode = code;
        }

        /**
         * Unknown codes map to ERROR, so for example isError(9) is true and a stored code outside
         * 0 to 4 reads as a completed operation.
         */
        public static State fromCode(int code) {
            switch (code) {
                case 0:
                    return NEW;

                case 1:
                    return RUNNING;

                case 2:
                    return ASKING;

                case 3:
                    return INTERMIT;

                case 4:
                    return FINISHED;

                default:
                    return ERROR;
            }
        }

        public static boolean isCompletedCode(int code) {
            return fromCode(code).isCompleted();
        }

        public static boolean isError(int code) {
            return fromCode(code) == ERROR;
        }

        public int getCode() {
            return mCode;
        }

        public boolean isCompleted() {
            return (this == FINISHED) || (this == ERROR);
        }
    }
}
