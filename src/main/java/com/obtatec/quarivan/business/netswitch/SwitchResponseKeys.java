/*
 * JSON keys read by parseResponse: the result array, and each element's skey and status.
 */
package com.obtatec.quarivan.business.netswitch;

final class SwitchResponseKeys {
    
    static final String RESULT = "result";
    static final String STATUS = "status";
    static final String SKEY = "skey";
    final SwitchConstants constants;

    SwitchResponseKeys(SwitchConstants constants) {
        this.constants = constants;
    }
}
