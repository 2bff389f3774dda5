package com.zaltavia.statistics.crash;

public class SendException extends Exception {

    public SendException(String message) {
        super(message);
    }
}
