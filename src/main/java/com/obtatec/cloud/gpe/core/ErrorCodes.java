/*
 * Numeric result codes grouped by range: 0 means no error, the 1000s are general and send
 * failures, the 2000s connection failures, the 3000s message problems and the 4000s operation
 * outcomes. MessageScheduler writes several of these as literal numbers instead of using the
 * constants: 1000 for a missing or unknown message type, 1003 when a restricted device lacks a
 * valid session, 3000 and 3001 for a missing or offline target, 4019 for a repeated NORMAL
 * operation, 1005 for recorded handling errors and 1006 for expired stored messages.
 */
package com.obtatec.cloud.gpe.core;

/**
 * The fields are compile-time constants, so their values are copied into the code that uses them.
 * Changing one requires recompiling every user, and places that write the literal numbers, as
 * MessageScheduler does, will not follow the change. These codes are also numbered apart from the
 * STATUS codes in Connection.
 */
public class ErrorCodes {
    /** No error.	 */
    public static final int ERROR_NONE = 0;
    
    /** Unknown error.	 */
    public static final int ERROR_UNKNOWN = 1000;
    
    /** Phone not ready to do operations.	 */
    public static final int ERROR_NOT_READY = 1001;
    
    /** User not logged in.	 */
    public static final int ERROR_NOT_LOGGED_IN = 1002;
    
    /** Operation is invalid on current state. */
    public static final int ERROR_INVALID_STATE = 1003;
    
    /** Retry later.	 */
    public static final int ERROR_RETRY_LATER = 1004;
    
    /** Action id mismatch.  */
    public static final int ERROR_ACTION_ID_MISMATCH = 1005;
    
    /** Send packet failure. */
    public static final int ERROR_SEND_FAILED = 1006;
    
    /** Connection cannot be established. */
    public static final int ERROR_CONNECTION_LOST = 2000;
    
    /** Connection timeout, usually for 'WITH RESPONSE' connection. */
    public static final int ERROR_CONNECTION_TIMEOUT = 2001;
    
    /** Connection is refused by the server. */
    public static final int ERROR_CONNECTION_REFUSED = 2002;
    
    /** Message is invalid.	 */
    public static final int ERROR_MESSAGE_INVALID = 3000;
    
    /** Target is offline. */
    public static final int ERROR_MESSAGE_TARGET_OFFLINE = 3001;
    
    /** Operation failed. */
    public static final int ERROR_OPERATION_FAILED = 4000;
    
    /** Operation should retry later through pending queue. */
    public static final int ERROR_OPERATION_RETRY = 4001;
    
    /** Operation timeout. */
    public static final int ERROR_OPERATION_TIMEOUT = 4002;
    
    /** The operation was cancelled. */
    public static final int ERROR_OPERATION_CANCELLED = 4003;
    
    /** Duplicated operation and will not be executed. */
    public static final int ERROR_OPERATION_DUPLICATE = 4004;
    
    /** Operation is denied by the server. */
    public static final int ERROR_OPERATION_DENIED = 4005;
    
    /** Operation expired. */
    public static final int ERROR_OPERATION_EXPIRED = 4006;
    
    /** Operation data is invalid. */
    public static final int ERROR_OPERATION_INVALID = 4007;
    
    /** Operation result cannot be processed. */
    public static final int ERROR_OPERATION_RESULT = 4008;
    
    /** Operation is not supported. */
    public static final int ERROR_OPERATION_UNSUPPORTED = 4009;
    
    /** Operation exceeded execution limit in a time period. */
    public static final int ERROR_OPERATION_LIMIT = 4010;
    
    /** User storage quota exceeded. */
    public static final int ERROR_OPERATION_QUOTA = 4011;
    
    /** This error identifies a failure in the Device File Store which is likely to be transient in nature.  */
    public static final int ERROR_OPERATION_STORAGE = 4012;
    
    /** This error identifies a failure in the Device Database which is likely to be transient in nature. */
    public static final int ERROR_OPERATION_DATABASE = 4013;
    
    /** This error identifies that the Device File Store and Device Database are in an inconsistent state. */
    public static final int ERROR_OPERATION_SYNC = 4014;
    
    /** This error identifies that an operation which has this status will be executed later on. */
    public static final int ERROR_OPERATION_PENDING = 4015;
    
    /** Operation is queued. */
    public static final int ERROR_OPERATION_QUEUED = 4016;
    
    /** This error identifies that an operation which has this status will not be executed, and the sender might need to be notified that the operation has been aborted. */
    public static final int ERROR_OPERATION_ABORTED = 4017;
    
    /** Reserved extension code. */
    public static final int ERROR_OPERATION_RESERVED_A = 4018;
    
    /** Reserved extension code. */
    public static final int ERROR_OPERATION_RESERVED_B = 4019;
    
    /** Reserved extension code. */
    public static final int ERROR_OPERATION_RESERVED_C = 4020;
    
    /** Reserved extension code. */
    public static final int ERROR_OPERATION_RESERVED_D = 4021;
}
