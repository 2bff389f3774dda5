/*
 * Two-state flag for the refresh pass; parse matches names exactly through Enum.valueOf.
 */
package com.obtatec.quarivan.framework.g;

enum UpdateState {
    IDLE,
    UPDATING;

    public static UpdateState parse(String typeName) {
        return Enum.valueOf(UpdateState.class, typeName);
    }
}
