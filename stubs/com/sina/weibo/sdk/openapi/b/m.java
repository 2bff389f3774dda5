/*
 * Stand-in for Sina Weibo's status list (an SDK no registry serves): parsed from the answer's JSON, its
 * statuses and total_number.
 */
package com.sina.weibo.sdk.openapi.b;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class m {
    public List a = new ArrayList();
    public int f_3;

    public static m a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            m list = new m();
            JSONArray statuses = object.optJSONArray("statuses");
            for (int i = 0; statuses != null && i < statuses.length(); i++) {
                list.a.add(statuses.get(i));
            }
            list.f_3 = object.optInt("total_number");
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
