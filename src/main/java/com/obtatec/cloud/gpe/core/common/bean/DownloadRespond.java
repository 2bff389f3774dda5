/*
 * Mutable result record for a download, carrying an id, a file name, a three-value progress state
 * and an error code and message. Callers fill it with setters and read it back with getters;
 * nothing links the fields, so an error code can be set alongside any state.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class DownloadRespond {
    public enum State {
        RUNNING, SUCCESSFUL, FAILED;
    }

    private String fileName;
    private String mId;
    private State state;
    private String mErrorMsg;
    /**
     * Stays 0 until setErrorCode is called, while the state and the strings stay null.
     */
    private int mErrorCode;

    public State getState() {
        return state;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setState(State state) {
        this.state = state;
    }

    public void setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return mId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName()).append(": [");
        sb.append("ID = ").append(mId);
        sb.append(", FileName = ").append(fileName);
        sb.append(", State = ").append(state);
        sb.append(", ErrorCode = ").append(mErrorCode);
        sb.append(", ErrorMsg = ").append(mErrorMsg);
        sb.append("]");
        return sb.toString();
    }

}
