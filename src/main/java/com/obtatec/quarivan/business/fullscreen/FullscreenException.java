/*
 * A runtime exception for the full-screen package that keeps its message in its own field and
 * reports it from `getMessage`.
 */
package com.obtatec.quarivan.business.fullscreen;

public class FullscreenException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private String message;
    public FullscreenException(String message) {
        super(message);
        this.message = message;
    }
    @Override
    public String getMessage() {
        return this.message;
    }
}
