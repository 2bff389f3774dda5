/*
 * Runs the push engine's background work on three handler threads, keeps the CPU awake with a
 * partial wake lock while counted tasks are pending, runs named timers through delayed messages on
 * the work thread, and sets heartbeat and reconnect alarms that start services through
 * AlarmManager. Calls must follow the NEW, RUNNING, FINISH lifecycle: set the alarm targets, call
 * start(), post work, then quit(). After quit(), the threads stop once the pending count is zero.
 */
package com.obtatec.cloud.gpe.platform.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.obtatec.cloud.gpe.core.common.TaskScheduler;
import com.obtatec.cloud.gpe.utils.Logger;

public class ThreadHolderImpl implements TaskScheduler {
    private static final String TAG = ThreadHolderImpl.class.getSimpleName();

    /**
     * The only message code used on timerHandler, so removing it cancels the pending timer check.
     */
    private static final int MSG_CHECK_TIMERS = 1;
    /**
     * Static, so it serializes state changes across every instance, not just this one.
     */
    static final Object STATE_LOCK = new Object();
    private static final String WAKELOCK_TAG = "com.obtatec.cloud.gpe.wakelock";

    /**
     * Heartbeats requested within 30 s of now are pushed out; see scheduleHeartbeat.
     */
    private static final int MAX_INTERVAL_TIMESPAN = 30 * 1000;

    private Context mContext;
    private ComponentName heartBeatComponent;
    private String heartBeatAction;
    private ComponentName reconnectComponent;
    private String reconnectAction;

    /**
     * Work runs at foreground priority, the connection and long threads at background priority;
     * all three are started in start().
     */
    private HandlerThread workThread = new HandlerThread("work", Process.THREAD_PRIORITY_FOREGROUND);
    private HandlerThread connectionThread = new HandlerThread("conn", Process.THREAD_PRIORITY_BACKGROUND);
    private HandlerThread longThread = new HandlerThread("long", Process.THREAD_PRIORITY_BACKGROUND);
    private Handler workHandler;
    private Handler connectionHandler;
    private Handler timerHandler;
    private Handler longHandler;
    /**
     * Shares the long thread's looper but its posts are not counted, so they neither take the wake
     * lock nor hold off quitting.
     */
    private Handler directHandler;
    
    private ThreadState state = ThreadState.NEW;
    private AlarmManager alarmManager;
    private PowerManager.WakeLock wakeLock;
    /**
     * Counted tasks posted but not yet reported complete; the wake lock is held while this is
     * above zero.
     */
    private int pendingTaskCount = 0;
    /**
     * Timed tasks keyed by name; callers lock this map while reading or changing it.
     */
    final Map timedTasks = new HashMap();

    public ThreadHolderImpl(Context context) {
        mContext = context.getApplicationContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_TAG);
        // Not reference-counted, so one release frees it however many times it was acquired;
        // onTaskAdded acquires only when it is not held.
        wakeLock.setReferenceCounted(false);
    }

    /**
     * Targets the explicit component if set, otherwise the action limited to this app's package,
     * and throws if neither is set. The fixed request code and flags make a later call match the
     * same PendingIntent, so cancel removes the earlier alarm.
     */
    private PendingIntent createHeartBeatIntent() {
        Intent intent = new Intent();
        if (heartBeatComponent != null) {
            intent.setComponent(heartBeatComponent);
        } else if (!TextUtils.isEmpty(heartBeatAction)) {
            intent.setAction(heartBeatAction);
            intent.setPackage(mContext.getPackageName());
        } else {
            throw new RuntimeException("No target service!");
        }
        return PendingIntent.getService(mContext, 0, intent, 0);
    }

    /**
     * Same target rules as the heartbeat intent, using the reconnect settings.
     */
    private PendingIntent createReconnectIntent() {
        Intent intent = new Intent();
        if (reconnectComponent != null) {
            intent.setComponent(reconnectComponent);
        } else if (!TextUtils.isEmpty(reconnectAction)) {
            intent.setAction(reconnectAction);
            intent.setPackage(mContext.getPackageName());
        } else {
            throw new RuntimeException("No target service!");
        }
        return PendingIntent.getService(mContext, 0, intent, 0);
    }

    /**
     * Stops the threads only after quit() has set FINISH and no counted task is pending; otherwise
     * onTaskCompleted retries it when the count reaches zero.
     */
    private void quitIfIdle() {
        if (state == ThreadState.FINISH && pendingTaskCount == 0) {
            Logger.debug(TAG, "Quit thread!");

            workThread.quit();
            connectionThread.quit();
            if (longThread != null) {
                longThread.quit();
            }
        }
    }

    private void onTaskAdded() {
        ++pendingTaskCount;
        boolean isWakeLock = wakeLock.isHeld();
        Logger.debug(TAG, "addTask: " + isWakeLock + ", " + pendingTaskCount);
        if (!isWakeLock) {
            wakeLock.acquire();
            Logger.debug(TAG, "lock acquire");
        }
    }

    /**
     * Each counted post needs exactly one matching call. At zero it releases the wake lock and,
     * only if it was held, tries to quit.
     */
    final void onTaskCompleted() {
        --pendingTaskCount;
        if (pendingTaskCount == 0) {
            boolean isWakeLock = wakeLock.isHeld();
            Logger.debug(TAG, "completeTask: " + isWakeLock);
            if (isWakeLock) {
                wakeLock.release();
                Logger.debug(TAG, "lock release");
                quitIfIdle();
            }
        }
    }

    /**
     * Replaces any pending timer check with one delayed until the earliest fireTime among all
     * tasks; past-due times clamp to zero, so tasks at now+5000 and now-200 give a delay of 0.
     * Needs start() to have created timerHandler.
     */
    final void scheduleTimedTasks() {
        // Cancel all timer message.
        timerHandler.removeMessages(MSG_CHECK_TIMERS);

        if (!timedTasks.isEmpty()) {
            List<PooledTimedTask> tempList = new ArrayList<PooledTimedTask>(timedTasks.values());
            // Find eariest event and send message with delay.
            long earlyTime = Long.MAX_VALUE;
            for (PooledTimedTask task : tempList) {
                earlyTime = Math.min(earlyTime, task.fireTime);
            }
            Logger.logRequestedTime(earlyTime);
            long timeout = earlyTime - System.currentTimeMillis();
            if (timeout < 0) {
                timeout = 0;
            }
            timerHandler.sendEmptyMessageDelayed(MSG_CHECK_TIMERS, timeout);
        }
    }

    //---------------------------------------------------------------------------------------------

    public void start() {
        // Requires a heartbeat target and succeeds only once, from NEW. Threads start before their
        // handlers are built because getLooper needs a started thread; timerHandler shares the
        // work thread's looper.
        synchronized (STATE_LOCK) {
            if (heartBeatComponent == null && TextUtils.isEmpty(heartBeatAction)) {
                throw new RuntimeException("No heart beat receiver!");
            }
            if (state != ThreadState.NEW) {
                throw new RuntimeException("Thread is started!");
            }
            state = ThreadState.RUNNING;
    
            workThread.start();
            connectionThread.start();
            longThread.start();
    
            workHandler = new MainThreadHandler(this, workThread.getLooper());
            connectionHandler = new MainThreadHandler(this, connectionThread.getLooper());
            timerHandler = new ExpiringMessageHandler(this, workThread.getLooper());
            longHandler = new MainThreadHandler(this, longThread.getLooper());
            directHandler = new SafeHandler(longThread.getLooper());
        }
	}

    @Override
    public void runOnLongThread(Runnable task) {
        Logger.checkThread();
        synchronized (STATE_LOCK) {
            // Counts the task only when post succeeds, so a rejected post never leaves the wake
            // lock held.
            if (longHandler.post(task)) {
                onTaskAdded();
            } else {
                Logger.warn(TAG, "postOnLongTimeThread error! " + task);
            }
        }
    }

    @Override
    public void scheduleNamed(String taskName, long delayMs, Runnable runnable) {
        Logger.trace(taskName + ": " + delayMs);
        synchronized (timedTasks) {
            // Stores an absolute fire time; putting an existing name replaces that task, so each
            // name has at most one pending timer.
            PooledTimedTask task = PooledTimedTask.obtain(taskName, System.currentTimeMillis() + delayMs, runnable);
            timedTasks.put(taskName, task);
            scheduleTimedTasks();
        }
    }

    @Override
    public void cancelTask(String referToken) {
        Logger.trace(referToken);
        synchronized (timedTasks) {
            // Removing an unknown name does nothing, and the timer check is rescheduled either
            // way.
            timedTasks.remove(referToken);
            scheduleTimedTasks();
        }
    }

    @Override
    public void runOnConnectionThread(Runnable task) {
        Logger.checkThread();
        synchronized (STATE_LOCK) {
            if (connectionHandler.post(task)) {
                onTaskAdded();
            } else {
                Logger.warn(TAG, "postOnConnectionThread error! " + task);
            }
        }
    }

    @Override
    public void runOnWorkThread(Runnable task) {
        Logger.checkThread();
        synchronized (STATE_LOCK) {
            if (workHandler.post(task)) {
                onTaskAdded();
            } else {
                Logger.warn(TAG, "postOnWorkThread error! " + task);
            }
        }
    }

    @Override
    public void runOnLongThreadUncounted(Runnable task) {
        Logger.checkThread();
        // Ignores post's result and never touches the count or the wake lock.
        directHandler.post(task);
    }

    @Override
    public void scheduleHeartbeat(long timestampMs) {
        Logger.logRequestedTime(timestampMs);
        synchronized (STATE_LOCK) {
            // 时差过小时，将心跳推迟到4分钟之后
            long currentTime = System.currentTimeMillis();
            // A request for now+20 s is moved to now+240 s; a request for now+60 s is kept as
            // given.
            if (timestampMs - currentTime <= MAX_INTERVAL_TIMESPAN) {
                timestampMs = 4 * 60 * 1000 + currentTime;
            }
            Logger.logAdjustedTime(timestampMs);
            PendingIntent pendingIntent = createHeartBeatIntent();
            alarmManager.cancel(pendingIntent);
            // RTC_WAKEUP wakes the device at the given wall-clock time.
            alarmManager.set(AlarmManager.RTC_WAKEUP, timestampMs, pendingIntent);
        }
    }

    @Override
    public void scheduleReconnect(long timestampMs) {
        Logger.logRequestedTime(timestampMs);
        PendingIntent pendingIntent = createReconnectIntent();
        alarmManager.cancel(pendingIntent);
        alarmManager.set(AlarmManager.RTC_WAKEUP, timestampMs, pendingIntent);
    }

    /**
     * These setters work only in NEW, before start(); a component set here takes precedence over
     * an action.
     */
    public void setHeartBeatComponent(ComponentName heartBeatComponent) {
        synchronized (STATE_LOCK) {
            if (state != ThreadState.NEW) {
                throw new RuntimeException("Thread is started!");
            }
            this.heartBeatComponent = heartBeatComponent;
        }
    }

    public void setHeartBeatAction(String heartBeatAction) {
        synchronized (STATE_LOCK) {
            if (state != ThreadState.NEW) {
                throw new RuntimeException("Thread is started!");
            }
            this.heartBeatAction = heartBeatAction;
        }
    }

    public void setReconnectComponent(ComponentName reconnectComponent) {
        synchronized (STATE_LOCK) {
            if (state != ThreadState.NEW) {
                throw new RuntimeException("Thread is started!");
            }
            this.reconnectComponent = reconnectComponent;
        }
    }

    public void setReconnectAction(String reconnectAction) {
        synchronized (STATE_LOCK) {
            if (state != ThreadState.NEW) {
                throw new RuntimeException("Thread is started!");
            }
            this.reconnectAction = reconnectAction;
        }
    }

    /**
     * Cancels the heartbeat alarm and marks FINISH; the threads stop now if nothing is pending,
     * else when the count later reaches zero. Calling it outside RUNNING throws.
     */
    public void quit() {
        synchronized (STATE_LOCK) {
            if (state != ThreadState.RUNNING) {
                throw new RuntimeException("Thread is not running!");
            }
            PendingIntent pendingIntent = createHeartBeatIntent();
            alarmManager.cancel(pendingIntent); // app exit
            state = ThreadState.FINISH;
            quitIfIdle();
        }
    }

}
