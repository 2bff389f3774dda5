/*
 * Ties one Connection and one OperationQueue to the message store behind AppContext and moves work
 * between them on the platform scheduler. The constructor builds callbacks and task objects that
 * hold this instance and read its package-private fields, then drains stored delayed messages:
 * expired ones become error results, and due ones are dispatched as broadcasts or operations.
 * handleMessageResults and handleOperations send each stored result or polled operation as a
 * NotifyIq and wait for a reply with the same action id. Both submit checkTask when nothing is
 * left, so the process can stop once it is idle and cannot reconnect. Reconnect timing uses a
 * doubling delay held between 10 and 120 minutes.
 */
package com.obtatec.cloud.gpe.core;

import com.obtatec.cloud.gpe.core.common.AppContext;
import com.obtatec.cloud.gpe.core.common.LocalDatabase;
import com.obtatec.cloud.gpe.core.common.bean.ErrorResult;
import com.obtatec.cloud.gpe.core.common.bean.Message;
import com.obtatec.cloud.gpe.core.common.bean.OperationData;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.core.common.util.LongBitSet;
import com.obtatec.cloud.gpe.core.common.util.TextChecks;
import com.obtatec.cloud.gpe.core.connection.packet.NotifyIq;
import com.obtatec.cloud.gpe.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The message transport scheduler.
 * 负责处理来自第三方应用程序的操作请求，以及将消息和结果发送至第三方应用程
 * 
 */
public class MessageScheduler {
    
    /**
     * Attempt limit for sendResult and sendOperationResult; the counter is checked before it is
     * raised, so attempts 1 to 3 run and the fourth pass throws.
     */
    private static final int MAX_RETRY_TIMES = 3;

    private static final int INITIAL_RETRY_COUNT = 0;

	/**
	 * Lower bound applied by setDelayMillis: 600,000 ms, which is 10 minutes, and also the
	 * starting delay.
	 */
	private static final int MIN_DELAY_MILLIS = 10 * 60 * 1000;

	/**
	 * Upper bound applied by setDelayMillis: 7,200,000 ms, which is 120 minutes; doubling it still
	 * fits easily in an int.
	 */
	private static final int MAX_DELAY_MILLIS = 120 * 60 * 1000;

    private static final int RESULT_BATCH_SIZE = 2;

	private static final long ONE_WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000;
	
    static final String TAG = MessageScheduler.class.getSimpleName();
    /** 格式化日期的格式.*/
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
    /** Lock object. */
    private static final Object LOCK = new Object();
    /** System internal operation callback. */
    private FinishCallback finishCallback;
    /** Platform. */
    AppContext platform;
    /** System creater. */
    private SystemCreater systemCreater;
    /** System execute error callback. */
    ShutdownHook policy;
    /** Platform information provider. */
    PlatformInfoProvider platformInfo;
    /** Connection. */
    Connection connection;
    /** Connection callback. */
    private ConnectionCallback connectionCallback;
    /** Message handler. */
    private MessageHandler messageHandler;
    /** Delay time. */
    int mDelayMillis;
    /** Next reconnect time. */
    long mNextWakeTime;
    /** Retry counter. */
    int mRetryCount;
    /**  Operation queue . */
	OperationQueue operationQueue;
    /** Packet listener. */
    private org.jivesoftware.smack.PacketListener packetListener;
    /** Connect task, run on the scheduler thread. */
    Runnable connectTask;
    /** Resets the reconnect back-off. */
    Runnable resetBackoffTask;
    /** Sends the finished operations' results. */
    Runnable sendOperationResultsTask;
    /** Sends the stored message results. */
	Runnable sendMessageResultsTask;
    /** Retry task, run on the scheduler thread. */
    private Runnable retryTask;
    /** No connection check task, run on the scheduler thread. */
    Runnable checkTask;

    /**
     * Wires the connection and queue, then processes stored delayed messages inside the
     * constructor. That means the clock, database and network info from platform must already
     * work, and dispatch may reach operationQueue before the constructor returns. The callbacks
     * and tasks are created before the null checks, so they already point at this instance even
     * when construction then throws.
     */
    public MessageScheduler(AppContext platform, SystemCreater systemCreater) {
        policy = ShutdownHook.DEFAULT;
        mDelayMillis = MIN_DELAY_MILLIS;
        // -1 marks that no wake time has been set; SchedulerConnectionCallback.onWait is what sets
        // it.
        mNextWakeTime = -1L;
        
        mRetryCount = INITIAL_RETRY_COUNT;
        /** Message receipted callback. */
        connectionCallback = new SchedulerConnectionCallback(this);
        /** The application package id packet callback. */
        messageHandler = new MessageProcessor(this);
        packetListener = new BackoffResetListener(this);
        /** Transport queue finish callback. */
        finishCallback = new SendResultsCallback(this);
        // Each task and callback keeps this scheduler and reads its fields directly, as
        // SchedulerConnectionCallback and NoConnectionChecker do with platform, connection,
        // checkTask and policy.
        connectTask = new ConnectTask(this);
        resetBackoffTask = new ResetBackoffTask(this);
        sendOperationResultsTask = new SendOperationResultsTask(this);
        sendMessageResultsTask = new SendMessageResultsTask(this);
        retryTask = new LoginRetryTask(this);
        checkTask = new NoConnectionChecker(this);

        // A null argument aborts construction before any system object is created.
        if(platform == null) {
            throw new NullPointerException("AbstractPlatform is null!");
        } else if(systemCreater == null) {
        	throw new NullPointerException("SystemCreater is null!");
        } else {
            this.platform = platform;
            this.systemCreater = systemCreater;
            // Create platform
            platformInfo = this.systemCreater.createPlatformInfo();
            // Create connection
            this.connection = this.systemCreater.createConnection();
            // The callback and handler are set here, before connect() on this scheduler can post
            // connectTask.
            this.connection.setConnectionCallback(connectionCallback);
            this.connection.setMessageHandler(messageHandler);
            this.connection.addPacketListener(packetListener);
            // Create operation queue
            this.operationQueue = this.systemCreater.createOperationQueue();
            // The queue must exist before handleDelayMessages runs next, because dispatching an
            // OPERATION message calls operationQueue.
            this.operationQueue.setFinishCallback(finishCallback);
            // Handle delay message
            handleDelayMessages();
            return;
        }
    }
    
	/**
	 * 计算下一次重发执行时间.
	 * 
	 * @return next wake time
	 */
	final long scheduleDelay() {
		// Returns now plus the current delay, then doubles the stored delay for the next call.
		// Successive calls give now plus 10, 20, 40, 80 and then always 120 minutes, because 160
		// is clamped to MAX_DELAY_MILLIS.
		long nextTime = platform.getClock().currentTimeMillis() + mDelayMillis;
		setDelayMillis(mDelayMillis * 2);
		return nextTime;
	}
    

	/**
	 * 清除消息中间库中超时的数据.
	 */
	private void cleanTimeoutMessages() {
		Logger.traceCall();
		long currentTimeMillis = platform.getClock().currentTimeMillis();
		// Fetches pages of up to 5 messages using the same cutoff until the store returns none;
		// each message gets an error result with code 1006 and is then passed to deleteMessage.
		while (true) {
			List<Message> messages = getMessageStore().getTimedOutMessages(currentTimeMillis, 5);
			if(messages == null || messages.isEmpty()) {
				break;
			} else {
				for(Message message : messages) {
					ErrorResult result = new ErrorResult();
					result.setGmid(message.getGmid());
					result.setErrorCode(1006);
					long insertMessageResult = getMessageStore().insertResult(result);
					int deleteMessage = getMessageStore().deleteMessage(message);
					Logger.d(TAG, message + ", insertMessageResult: " + insertMessageResult + ", deleteMessage: " + deleteMessage);
				}
				// Posted once per page, after that page's error results are stored.
				platform.getScheduler().runOnConnectionThread(sendMessageResultsTask);
			}
		}
		Logger.d(TAG, "Timeouts is empty!");
	}
	
    /**
     * 消息中间库中的消息，如果不符合标准（过期或应用程序未安装）就标记为
     * 错误并写入回应信息，如果该消息可以发送就开始发送.
     */
    final void handleDelayMessages() {
        // Expired messages are cleared first, so the range query below only sees messages that are
        // still valid.
        Logger.traceCall();
        // 首先立即处理已经超时的消息.
        cleanTimeoutMessages();
        // 处理需要缓存的消息.
        LongBitSet bitSet = new LongBitSet();
        // Bit 0 carries whether the network is connected; the same query value goes to
        // getDueMessages and getEarliestMessageTime so both use one filter.
        bitSet.set(0, platform.getNetworkInfo().isConnected());
        long query = bitSet.getValue();
        long currentTimeMillis = platform.getClock().currentTimeMillis();
        List<Message> messages = getMessageStore().getDueMessages(currentTimeMillis, query);
        for(Message message : messages) {
            try {
                Logger.d(TAG, "Handle delay message: " + message);
                dispatchMessage(message);
            } catch(MessageException mex) {
                Logger.f(TAG, "Handle message error! " + message, mex);
                recordHandleError(message, mex.getErrorCode());
            } catch(Exception ex) {
                Logger.f(TAG, "Handle message error! " + message, ex);
                recordHandleError(message, 0);
            } finally {
                // Runs whether dispatch succeeded or failed, so a failed message is not kept for
                // another try here.
                int deleteMessage = getMessageStore().deleteMessage(message);
                Logger.d(TAG, "deleteMessage: " + deleteMessage);
            }
        }
        // 启动定时器，以便到合适的时间再行处理.
        long minTimestamp = getMessageStore().getEarliestMessageTime(query);
        Logger.d(TAG, "MessageMinTimestamp: " + minTimestamp);
        // A positive value arms the delay-message alarm for that time; zero or less sets no alarm.
        if(minTimestamp > 0) {
        	platform.getScheduler().scheduleReconnect(minTimestamp);
        }
    }
    

    private boolean isSessionValid() {
        return platform.getPermissions().isSessionValid();
    }
    /**
     * Sends pending message results.
     */
    final void handleMessageResults() {
    	Logger.traceCall();
		while(true) {
			// Each pass re-queries and sends only the first entry; the loop ends only when the
			// list is empty or sendResult throws.
			List<ErrorResult> data = getMessageStore().getResults(1);
			Logger.d(TAG, "MessageResultData: " + data);
			if(data == null || data.isEmpty()) {
				Logger.d(TAG, "Without more message data!");
				// Once nothing is left, checkTask decides whether the process may shut down.
				platform.getScheduler().runOnWorkThread(checkTask);
				break;
			} else {
				try {
					sendResult(data.get(0));
				} catch(Exception ex) {
					// sendResult throws after three failed attempts or on a connection or timeout
					// error; breaking here skips checkTask.
					Logger.w(TAG, "Interrupt by exception!");
					break;
				}
			}
		}
	}

    /**
     * Sends operation result by count.
     */
    final void handleOperations() {
        Logger.traceCall();
        while (true) {
            // A null return means the queue is empty, which ends the loop through checkTask.
            OperationData data = operationQueue.poll();
            Logger.d(TAG, "OperationData: " + data);
            if(data == null) {
            	Logger.d(TAG, "Without more operation data!");
            	platform.getScheduler().runOnWorkThread(checkTask);
            	break;
            } else {
                try {
                    sendOperationResult(data);
                } catch(Exception ex) {
                    // The same stop rules as handleMessageResults apply; an exception from
                    // sendOperationResult ends this pass without checkTask.
                    Logger.w(TAG, "Interrupt by exception!");
                    break;
                }
            }
        }
    }

    /**
     * Returns the message database.
     *
     * @return the message database
     */
	final LocalDatabase getMessageStore() {
        return platform.getDatabase();
    }
    

	/**
	 * 重试定时器.
	 */
	final void scheduleRetry() {
		// Uses whatever mNextWakeTime holds, which is still -1 if onWait has never run.
		platform.getScheduler().scheduleReconnect(mNextWakeTime);
	}
    
    /**
     * Creates a system event task.
     *
     * @param event the system event
     * @return runnable task used for execution
     */
    private Runnable createEventTask(Event event) {
        // Each event gets its own task object that holds this scheduler and the event.
        return new EventDispatchTask(this, event);
    }

    /**
     * Records the handle error.
     *
     * @param message the message data
     * @param errorCode the error code
     */
    private void recordHandleError(Message message, int errorCode) {
    	Logger.verbose(message + ", " + errorCode);
        ErrorResult result = new ErrorResult();
        result.setGmid(message.getGmid());
        // The stored code is always 1005, and the dispatch code only appears in the text; for
        // example, 3001 becomes "Handle message error:3001".
        result.setErrorCode(1005);
        result.setErrorMsg("Handle message error:" + errorCode);
        long insertMessageResult = getMessageStore().insertResult(result);
        Logger.d(TAG, "insertMessageResult: " + insertMessageResult);
        // Posted after each stored error, as cleanTimeoutMessages does.
        platform.getScheduler().runOnConnectionThread(sendMessageResultsTask);
    }
    

    /**
     * Sends operation result to server, if any error occur, retry.
     *
     * @param result operation result
     */
	private void sendResult(ErrorResult result) {
		int retryCount = 0;
		while (true) {
			Logger.d(TAG, "Retry times: " + retryCount);
			if(retryCount == MAX_RETRY_TIMES) {
				throw new RuntimeException("Retry times more than " + MAX_RETRY_TIMES);
			} else {
				retryCount++;
				try {
					NotifyIq iq = new NotifyIq();
					iq.setAid(result.getGmid());
					// Results taken from the store are always sent with their error flag set.
					iq.setIncludeError(true);
					iq.setErrorCode(result.getErrorCode());
					iq.setErrorMsg(result.getErrorMsg());
					// Blocks until a reply arrives or an exception is thrown; a reply that is not
					// a NotifyIq fails the cast and is caught by the last catch as a failed
					// attempt.
					NotifyIq response = (NotifyIq) connection.sendPacket(iq);
					String respondActionId = response.getAid();
					// A reply for another action id throws inside the try, and the generic catch
					// logs it, so it counts as a failed attempt and is sent again.
					if (!result.getGmid().equals(respondActionId)) {
						throw new IllegalArgumentException(
								"Action id error: current is" + result.getGmid() + ", respond is "
										+ respondActionId);
                    } else {
						Logger.info(TAG, "send finish: " + result);
						// The stored result is updated only after a reply with a matching id.
						getMessageStore().markResultReported(result);
						break;
                    }
				} catch (ConnectionException e) {
					Logger.f(e);
					throw new RuntimeException(e);
				} catch (PacketErrorException e) {
					// A packet error only logs, so the loop tries again until the limit is
					// reached.
					Logger.f(e);
				} catch (TimeoutException e) {
					Logger.f(e);
					throw new RuntimeException(e);
				} catch (Exception e) {
					Logger.f(e);
				}
			}
		}
	}

    
    private boolean isOnlineState(PackageState state) {
        boolean result = false;
        if(state != null) {
            int status = state.getState();
            // Only states 1, 2 and 3 count as online; a null state, for example when no record
            // exists, counts as offline.
            if(status == 1 || status == 2 || status == 3) {
                result = true;
            }
        }
        return result;
    }
    

    /**
     * Dispatches the message from brother application.
     *
     * @param message the message instance
     * @throws MessageException if any error occur
     */
    private void dispatchMessage(Message message) throws MessageException {
        Message.Type type = message.getType();
        if(type == null) {
            // A message with no type is rejected with 1000 before any lookup.
            throw new MessageException(1000);
        }
        String ridString = message.getRid();
        String appPackage = message.getPackageName();
        String content = message.getBody();
        switch(type) {
            case BROADCAST:
                // With no rid, the target package must be named and found by name; with a rid, the
                // package name is taken from the record that the rid finds.
                if(TextChecks.isEmpty(ridString)) {
                    if(TextChecks.isEmpty(appPackage))
                        throw new MessageException(3000);
                    PackageState state = getMessageStore().findRegistration(appPackage);
                    if(!isOnlineState(state)) {
                        throw new MessageException(3001);
                    }
                } else {
                    PackageState state = getMessageStore().findRegistrationByRid(ridString);
                    // isOnlineState returns false for null, so this throws before
                    // state.getPackageName can be called on a missing record.
                    if(!isOnlineState(state)) {
                        throw new MessageException(3001);
                    }
                    appPackage = state.getPackageName();
                }
                
                // On a restricted device, a broadcast also needs either a valid session or a
                // sender in the allowed list; otherwise it fails with 1003.
                if(platform.getDeviceInfo().isRestricted()) {
                    if(isSessionValid() || isAllowedSender(appPackage))
                        ;
                    else
                        throw new MessageException(1003);
                }
                
                platform.getAppNotifier().deliverMessage(appPackage, ridString, content);
                return;

            case OPERATION:
                // Operations are stricter than broadcasts: on a restricted device only a valid
                // session lets them through.
                if(platform.getDeviceInfo().isRestricted()) {
                    if(isSessionValid());
                    else
                        throw new MessageException(1003);
                }
                OperationData operation = operationQueue.createOperation(appPackage, content);
                // Only NORMAL operations are checked for duplicates; if pending messages are found
                // for the action id, the request fails with 4019 and is not executed.
                if(message.getActionType() == Message.ActionType.NORMAL) {
                    boolean hasData = hasPendingMessages(operation.getActionId());
                    if(hasData)
                        throw new MessageException(4019);
                }
                operationQueue.execute(operation);
                return;

            default:
                throw new MessageException(1000);
        }
    }
    

    /**
     * Sends operation result to server, if any error occur, retry.
     *
     * @param operation operation result
     */
	private void sendOperationResult(OperationData operation) {
		int retryCount = 0;
		while (true) {
			Logger.d(TAG, "Retry times: " + retryCount);
			if(retryCount == MAX_RETRY_TIMES) {
				throw new RuntimeException("Retry times more than " + MAX_RETRY_TIMES);
			} else {
				retryCount++;
				try {
					NotifyIq iq = new NotifyIq();
					iq.setAid(operation.getActionId());
					// Condition and timestamp are sent as decimal strings, and the error flag
					// comes from the operation instead of always being true.
					iq.setType(String.valueOf(operation.getCondition()));
					iq.setEffect(String.valueOf(operation.getTimestamp()));
					iq.setIncludeError(operation.isError());
					iq.setErrorCode(operation.getErrorCode());
					iq.setErrorMsg(operation.getErrorMsg());
					NotifyIq response = (NotifyIq) connection.sendPacket(iq);
					String respondActionId = response.getAid();
					if (!operation.getActionId().equals(respondActionId)) {
						throw new IllegalArgumentException(
								"Action id error: current is" + operation.getActionId() + ", respond is "
										+ respondActionId);
                    } else {
						Logger.info(TAG, "send finish: " + operation);
						// The queue is told the operation is complete only after a reply with a
						// matching id.
						operationQueue.complete(operation);
						break;
                    }
				} catch (ConnectionException e) {
					Logger.f(e);
					throw new RuntimeException(e);
				} catch (PacketErrorException e) {
					Logger.f(e);
				} catch (TimeoutException e) {
					Logger.f(e);
					throw new RuntimeException(e);
				} catch (Exception e) {
					Logger.f(e);
				}
			}
		}
    }
    

    /**
     * Checks if the given packId has pending operations.
     *
     * @param dst dst package id
     * @return true if has pending operations, otherwise false
     */
    final boolean hasPendingMessages(String dst) {
        // True when the store lists any message under the given id.
        return !getMessageStore().getOperations(dst).isEmpty();
    }
    

    /**
     * The label sender wether is allowed.
     *
     * @param sender to check the sender
     * @return true of allowed
     */
    private boolean isAllowedSender(String sender) {
        return platform.getPermissions().getAllowedSenders().contains(sender);
    }
    

    /**
     * Sets the delay time.
     *
     * @param delayMillis delay
     */
	final void setDelayMillis(int delayMillis) {
		// The static LOCK serializes writes from all instances. Out-of-range values are clamped,
		// so 5 minutes becomes 10 and 200 minutes becomes 120.
		synchronized (LOCK) {
			Logger.verbose(String.valueOf(delayMillis));
			if (delayMillis < MIN_DELAY_MILLIS)
				mDelayMillis = MIN_DELAY_MILLIS;
			else if (delayMillis > MAX_DELAY_MILLIS)
				mDelayMillis = MAX_DELAY_MILLIS;
			else
				mDelayMillis = delayMillis;
			Logger.d(TAG, "mDelayMillis = " + mDelayMillis);
		}
	}

    /**
     * Retry runnable task.
     */
    final void retry() {
    	Logger.verbose(String.valueOf(mRetryCount));
    	// The task runs later on the scheduler thread; this call does not wait for it.
    	platform.getScheduler().runOnWorkThread(retryTask);
    }

    
    final static String formatTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Uses the shared pattern with millisecond precision and the default locale.
        return DATE_FORMAT.format(calendar.getTime());
    }
    

    /**
     * Set an application termination policy.
     *
     * @param policy termination policy implementation
     */
    public void setPolicy(ShutdownHook policy) {
        // Null falls back to DEFAULT, so policy is never null when NoConnectionChecker calls
        // shutdown.
        if(policy == null)
            this.policy = ShutdownHook.DEFAULT;
        else
            this.policy = policy;
    }

    /**
     * Handles a system event on the scheduler thread.
     *
     * @param event the system event
     */
    public void onEvent(Event event) {
    	Logger.traceCall();
    	Runnable task = createEventTask(event);
    	// The event is handled on the scheduler thread, not on the caller's thread.
    	platform.getScheduler().runOnWorkThread(task);
    }
    
    

    /**
     * Start the application engine.
     */
    public void connect() {
    	Logger.traceCall();
    	// Only posts connectTask; the connection attempt itself happens later on the scheduler
    	// thread.
    	platform.getScheduler().runOnConnectionThread(connectTask);
    }
}
