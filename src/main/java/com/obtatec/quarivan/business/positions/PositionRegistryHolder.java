/*
 * Holds the single PositionRegistry, created the first time this holder class is used.
 */
package com.obtatec.quarivan.business.positions;

class PositionRegistryHolder {
    static final PositionRegistry INSTANCE = new PositionRegistry();

    private PositionRegistryHolder() {
    }
}
