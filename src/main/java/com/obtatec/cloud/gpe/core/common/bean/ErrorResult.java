/*
 * Carries an error code and message tied to a gmid, filled through setters and printed as one
 * labelled line.
 */
package com.obtatec.cloud.gpe.core.common.bean;

public class ErrorResult {

    /**
     * Starts at 0 explicitly, so an ErrorResult whose setErrorCode is never called reports code 0
     * with a null message and gmid.
     */
    private int mErrorCode = 0;
    private String mErrorMsg;
    private String gmid;

    public String getGmid() {
        return gmid;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.mErrorMsg = errorMsg;
    }

    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public void setGmid(String gmid) {
        this.gmid = gmid;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append(": Gmid = ").append(gmid);
        builder.append(", ErrorCode = ").append(mErrorCode);
        builder.append(", ErrorMsg = ").append(mErrorMsg);
        return  builder.toString();
    }
}
