/*
 * Groups the three key families so that one object switches all event ids between backends.
 */
package com.obtatec.quarivan.stats;

interface KeySet {
    ActionKeys getActionKeys();
    LifeIndexKeys getLifeIndexKeys();
    ShareKeys getShareKeys();
}
