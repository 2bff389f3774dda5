/*
 * Names the errorInfo table and its four columns as private constants; the private constructor
 * stops other classes from creating instances.
 */
package com.obtatec.quarivan.crash;

import android.provider.BaseColumns;

final class ErrorInfoColumns {
    private static final String NAME = "errorInfo";
    private static final String ID = BaseColumns._ID;
    private static final String ERROR_MSG_COLUMN = "error_msg";
    private static final String ERROR_TIME_COLUMN = "error_time";
    private static final String UPLOADED_COLUMN = "uploaded";
    
    private ErrorInfoColumns() { }
}
