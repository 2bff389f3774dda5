/*
 * Stand-in for the Picks ad SDK's load error (an SDK no registry serves).
 */
package com.picksinit;

public class ErrorInfo {
    private final String message;

    public ErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
