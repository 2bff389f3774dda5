/*
 * Holds the error table name and its id, message, time and uploaded column names as private
 * constants. The private constructor stops instances.
 */
package com.obtatec.quarivan.errorlog;

final class ErrorColumns {
    private ErrorColumns() {};

    private static final String TABLE_NAME = "errorInfo";
    private static final String ID_COLUMN = "_id";
    private static final String MSG_COLUMN = "error_msg";
    private static final String TIME_COLUMN = "error_time";
    private static final String UPLOADED_COLUMN = "uploaded";
}
