/*
 * Unchecked exception whose getMessage falls back to a fixed text when it was built without a
 * message or with a null one.
 */
package com.obtatec.framework.log;

public final class FileWriteException extends RuntimeException {
    
    private String message;
    
    public FileWriteException() {
    }

    public FileWriteException(String msg) {
        super(msg);
        this.message = msg;
    }
    
    @Override
    public String getMessage(){
        return message == null ? "write file error!!!" : message;
    }
}
