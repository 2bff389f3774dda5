package com.zaltavia.statistics.crash;

public class TableEmptyException extends Exception {

    public TableEmptyException(String message) {
        super(message);
    }
}
