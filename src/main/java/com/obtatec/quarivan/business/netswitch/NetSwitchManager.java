/*
 * Fetches a remote switch setting and copies its status into the app settings. requestSwitch lets
 * only one request run at a time through the requesting flag. It rebuilds the URL and form
 * parameters and hands them to a SwitchRequestTask on the background pool. The task posts the
 * parameters, passes a non-null response to parseResponse, and then clears the flag so a later
 * call can start another request.
 */
package com.obtatec.quarivan.business.netswitch;

import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.executor.ThreadPools;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetSwitchManager {

    private static final String TAG = "NetSwitchManager";
    private String switchUrl;
    /**
     * Shared with the running task and not copied, so it is rebuilt only while no task holds the
     * requesting flag.
     */
    private List switchParams = new ArrayList<>();
    /**
     * Package-private so that SwitchRequestTask can clear it when its post finishes.
     */
    AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * The instance lives in NetSwitchManagerHolder, so it is created when that class is first
     * loaded.
     */
    public static NetSwitchManager getInstance() {
        return NetSwitchManagerHolder.INSTANCE;
    }

    /**
     * URL choice, in order: the test URL when DisplayUtils.hasWeatherTestDir() holds, otherwise
     * the property value plus /switch/appSwitch, otherwise the cloud URL. For example, a property
     * value S gives S + "/switch/appSwitch".
     */
    private void initRequest() {

        // The setting quarivan.server.switch points the request at another server (a local one).
        String server = System.getProperty("quarivan.server.switch");
        switchUrl = DisplayUtils.hasWeatherTestDir() ? SwitchConstants.TEST_SWITCH_URL
                : server != null ? server + "/switch/appSwitch" : SwitchConstants.CLOUD_SWITCH_URL;
        // Cleared first so that repeated calls send exactly three pairs, skey, per and ver, with
        // ver fixed at 0.
        switchParams.clear();
        switchParams.add(new BasicNameValuePair(SwitchParamKeys.SKEY, SwitchConstants.SKEY_VALUE));
        switchParams.add(new BasicNameValuePair(SwitchParamKeys.PER, SwitchConstants.PER_VALUE));
        switchParams.add(new BasicNameValuePair(SwitchParamKeys.VER, "0"));
    }

    /**
     * Decodes the body as UTF-8 JSON and, for each element of the result array whose skey equals
     * SKEY_VALUE, stores its status in the settings, with 0 when the field is absent (optInt).
     * With several matches the last one wins. A body without result changes nothing, and JSON or
     * encoding errors are dropped, so values stored before the error remain.
     */
    final void parseResponse(byte[] response) {
        try {
            String responseStr = new String(response, "utf-8");
            JSONObject responseObj = new JSONObject(responseStr);
            if (responseObj.has(SwitchResponseKeys.RESULT)) {
                JSONArray results = responseObj.getJSONArray(SwitchResponseKeys.RESULT);
                for (int i = 0; i < results.length(); i++) {
                    JSONObject result = (JSONObject) results.opt(i);
                    if (result.get(SwitchResponseKeys.SKEY).equals(SwitchConstants.SKEY_VALUE)) {
                        int status = result.optInt(SwitchResponseKeys.STATUS);
                        AppDataHolder.getInstance().getSettings().setLiebaoAdStatus(status);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
        } catch (JSONException e) {
        }
    }

    /**
     * A call made while a request is in flight returns at once and is not queued.
     */
    public void requestSwitch() {
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        // The URL and parameters are rebuilt after the flag is set and before the task takes
        // them.
        initRequest();
        ThreadPools.executeOnBackgroundPool(new SwitchRequestTask(this, switchUrl, switchParams));
    }

}
