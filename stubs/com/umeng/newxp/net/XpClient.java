/*
 * Stand-in for the Umeng ad exchange's HTTP client and server: the ad service is not reached, so
 * every answer is an empty one (status 0, no promoter). A promoter list request therefore brings
 * no ad, and a status report is not delivered.
 */
package com.umeng.newxp.net;

public class XpClient {

    public Object execute(QueryRequest request, Class responseClass) {
        XpResponse response = new XpResponse();
        response.message = "ad service not available";
        return response;
    }
}
