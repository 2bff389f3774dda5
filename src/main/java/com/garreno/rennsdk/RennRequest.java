/*
 * Carries one API call: path, method, text, body and file parameter maps, and access token. All of
 * them are set only in the constructor and read back through getters. The maps are kept by
 * reference, so later changes by the caller show through here.
 */
package com.garreno.rennsdk;

import java.util.Map;

/**
 * 〈人人方式请求〉
 * 
 */
public class RennRequest {
    private String path;

    private Map textParams;

    private RequestMethod method;

    private Map fileParams;

    private Map bodyParam;

    private AccessToken accessToken;

    /**
     * The argument order is text, body, then file parameters, which differs from the field order;
     * any argument may be null and is stored as given.
     */
    public RennRequest(String path, RequestMethod method, Map textParam, Map bodyParam,
            Map fileParam, AccessToken accessToken) {
        this.path = path;
        this.method = method;
        this.textParams = textParam;
        this.fileParams = fileParam;
        this.bodyParam = bodyParam;
        this.accessToken = accessToken;
    }

    public String getPath() {
        return path;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public Map getTextParams() {
        return textParams;
    }

    public Map getFileParams() {
        return fileParams;
    }

    public Map getBodyParam() {
        return bodyParam;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        // Prints every field, the maps and the access token through their own toString.
        return "RennRequest [path=" + path + ", method=" + method + ", textParams=" + textParams
                + ", bodyParam=" + bodyParam + ", fileParams=" + fileParams + ", accessToken="
                + accessToken + "]";
    }

}
