package com.obtatec.quarivan.business.location;

/**
 * An instantiation holder which is lazy-load.
 *
 */
final class AutoLocationManagerHolder {
	
    private AutoLocationManagerHolder() {
        // Not operation
    }

    /**
     * Created on the thread that first calls getInstance(). new Handler() needs a Looper there,
     * and posted runnables run on that thread.
     */
    static final AutoLocationManager INSTANCE = new AutoLocationManager();
}
