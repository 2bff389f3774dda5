/*
 * Result of one network request: an HTTP-style status code, raw body, message and server result
 * fields, plus the cache lifetime that CacheWritingListener reads.
 */
package com.taobao.munion.net;

import android.text.TextUtils;

public class Response {

    public static final int DEFAULT_MAX_AGE = 30 * 24 * 3600; // (30 days);

    /**
     * These are shared instances, so changing one's fields affects every holder.
     */
    static Response ERROR_UNKNOWN = new Response(-1);

    static Response ERROR_CANCELED = new Response(-2);

    static Response ERROR_FAILED = new Response(-3);

    public int fetchType = 0;
    public int statusCode = 0;
    public byte[] body = null;
    public String message = "";
    public String resultStatus;
    public String errorDetail;
    public Object payload;
    /**
     * Package-private; CacheWritingListener caches for the smaller of this and the options maxAge.
     */
    int maxAge = DEFAULT_MAX_AGE;

    public Response() {
    }



    public Response(int status) {
        statusCode = status;
    }

    public Response(int status, String message, byte[] body) {
        statusCode = status;
        this.message = message;
        this.body = body;
    }
    public boolean isSuccess() {
        return statusCode == 200;
    }

	public boolean hasSuccessStatus() {
		// Compares the server's resultStatus text, which is separate from the HTTP status checked
		// by isSuccess; a null status gives false.
		return TextUtils.equals(resultStatus, "SUCCESS");
	}
}
