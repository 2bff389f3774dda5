/*
 * Creates the shared HomeKeyWatcher from AppComponents.appContext on first access to instance.
 */
package com.obtatec.framework;

import com.obtatec.framework.component.AppComponents;

final class HomeKeyWatcherHolder {

    static final HomeKeyWatcher instance = new HomeKeyWatcher(AppComponents.appContext);

    private HomeKeyWatcherHolder() {
        
    }
}
