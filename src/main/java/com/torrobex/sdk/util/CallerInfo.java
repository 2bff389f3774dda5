/*
 * Splits a stack frame into the simple class name, method name and line number that Logger.format
 * prints before each message.
 */
package com.torrobex.sdk.util;

final class CallerInfo {
    String className;
    String methodName;
    int lineNumber;
    CallerInfo(StackTraceElement element) {
        String cName = element.getClassName();
        // Only the part after the last dot is kept, so "a.b.Foo$Bar" becomes "Foo$Bar"; a name
        // without dots stays whole.
        int lastDotIndex = cName.lastIndexOf(".");
        if (lastDotIndex != -1) {
            cName = cName.substring(lastDotIndex + 1);
        }
        this.className = cName;
        this.methodName = element.getMethodName();
        this.lineNumber = element.getLineNumber();
    }
}
