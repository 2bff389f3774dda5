/*
 * LogPrinter for the modes without the Android bit (file, network): the messages go to the
 * process's standard error stream.
 */
package com.obtatec.framework.log;

final class OtherLogger implements LogPrinter {

    @Override
    public void print(String tag, String msg) {
        System.err.println(tag + ": " + msg);
    }

    @Override
    public void print(String tag, String msg, Throwable e) {
        print(tag, msg);
        e.printStackTrace();
    }
}
