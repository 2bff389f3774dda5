/*
 * Parser whose content type supplies the request URL and whose parse turns a response body into an
 * ApiSuccessResponse built from a JSONObject.
 */
package com.taobao.munion.net;

import com.taobao.munion.util.Logger;

import org.json.JSONObject;

public class JsonRequest extends BaseRequest {

	@Override
	public String getContentType() {
		// The ad service address (RequestManager takes the parser's content type as its URL).
		return com.umeng.newxp.c.AdConstants.SERVER_URLS[0];
	}

	@Override
	protected void prepare() {

	}

	@Override
	public Object parse(byte[] bytes) {
		// Decodes with the platform default charset.
		String content = new String(bytes);
		ApiSuccessResponse apiSuccessResponse = null;
		
        try {
            final JSONObject resultObj = new JSONObject(content);
            apiSuccessResponse = new ApiSuccessResponse(resultObj, options);
        } catch (Exception e) {
            // Any exception, such as malformed JSON, is logged and yields null.
            Logger.logErrorMessage("syncPaser exception " + e.toString());
        }
        return apiSuccessResponse;
	}

}
