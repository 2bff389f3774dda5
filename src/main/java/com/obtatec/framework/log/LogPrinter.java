/*
 * Output target that Logger uses through LogManager: print a tagged message, optionally with a
 * throwable.
 */
package com.obtatec.framework.log;

interface LogPrinter {

    void print(String tag, String msg);

    void print(String tag, String msg, Throwable e);
}
