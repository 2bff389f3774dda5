package com.zaltavia.statistics.crash;

public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }
}
