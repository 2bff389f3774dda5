/*
 * Response that counts as successful only when the data inherited from ApiResponse is non-null.
 */
package com.taobao.munion.net;

import org.json.JSONObject;

public class ApiSuccessResponse extends ApiResponse {

    public ApiSuccessResponse(JSONObject obj, RequestOptions options) {
        super(obj, options);
    }

    @Override
    public boolean isSuccess() {
        return data != null;
    }
}
