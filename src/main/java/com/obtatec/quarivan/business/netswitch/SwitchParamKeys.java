/*
 * Form field names for the switch request; initRequest pairs each name with its value.
 */
package com.obtatec.quarivan.business.netswitch;

final class SwitchParamKeys {
    
    static final String SKEY = "skey";
    static final String PER = "per";
    static final String VER = "ver";
    final SwitchConstants constants;

    SwitchParamKeys(SwitchConstants constants) {
        this.constants = constants;
    }
}
