/*
 * Fixed values for the switch request: the cloud and test endpoints, the skey that is sent and
 * then matched in the response, and per, the package name passed through
 * EncodingUtils.encodeString.
 */
package com.obtatec.quarivan.business.netswitch;

import com.obtatec.quarivan.framework.utils.BroadcastActions;
import com.obtatec.framework.util.EncodingUtils;

public final class SwitchConstants {

    public static final String CLOUD_SWITCH_URL = "http://switch.vendor.example/switch/appSwitch";
    public static final String TEST_SWITCH_URL = "http://test1.vendor.example/switch/appSwitch";
    public static final String SKEY_VALUE = "SWITCH_KEY_PLACEHOLDER";    
    public static final String PER_VALUE = EncodingUtils.encodeString(BroadcastActions.PACKAGE_NAME);
}
