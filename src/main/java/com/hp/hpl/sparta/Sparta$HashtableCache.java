/*
 * A Hashtable that is also a v; the t constructor argument is ignored.
 */
package com.hp.hpl.sparta;

import java.util.Hashtable;

class Sparta$HashtableCache
    extends Hashtable
    implements v {

    private Sparta$HashtableCache() {
        // empty
    }

    Sparta$HashtableCache(t marker) {
        this();
    }

}
