/*
 * Severity levels ordered by value, from V at 1 to E at 5; Logger compares these numbers.
 */
package com.torrobex.sdk.util;

public enum LogLevel {
    V(1),
    D(2),
    I(3),
    W(4),
    E(5);

    private int value;

    LogLevel(int value) {
        this.value = value;
    }
    int getValue() { return this.value; }
}
