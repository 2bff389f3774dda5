/*
 * Keeps one list of home-key listeners and registers a broadcast receiver for system-dialog close
 * events as soon as it is constructed. The receiver reads the list and the dispatching flag
 * directly. While that flag is set, addListener and removeListener park their argument in pending
 * lists, which flushPending merges after dispatch.
 */
package com.obtatec.framework;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.obtatec.framework.component.AppComponents;

import java.util.ArrayList;
import java.util.List;

public class HomeKeyWatcher implements AppComponents {

    private static final String TAG = "HomeKeyWatcher";

    private static final boolean DEBUG = false;

    private static final String REASON_KEY = "reason";

    private static final String REASON_HOME_KEY = "homekey";

    private static final String REASON_RECENT_APPS = "recentapps";

    private Context mContext;

    private HomeKeyReceiver receiver;

    private IntentFilter filter;

    /**
     * Shared with HomeKeyReceiver, which iterates it; duplicates are allowed, so a listener added
     * twice is called twice.
     */
    List listeners;

    private List pendingAdds;

    private List pendingRemoves;

    boolean dispatching = false;

    HomeKeyWatcher(Context context) {
        if (context == null) {
            throw new NullPointerException("The context is null!");
        }

        this.mContext = context;

        filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        receiver = new HomeKeyReceiver(this);

        listeners = new ArrayList();
        pendingAdds = new ArrayList();
        pendingRemoves = new ArrayList();

        enable();
    }

    public static HomeKeyWatcher getInstance() {
        return HomeKeyWatcherHolder.instance;
    }

    final void flushPending() {
        // Adds go in before removes, so a listener both added and removed during one dispatch ends
        // up absent; removeAll drops every copy.
        listeners.addAll(pendingAdds);
        pendingAdds.clear();

        listeners.removeAll(pendingRemoves);
        pendingRemoves.clear();
    }

    private void enable() {
        mContext.registerReceiver(receiver, filter);
    }

    public void addListener(HomeKeyListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("The listener is null!");
        }

        if (dispatching) {
            pendingAdds.add(listener);
        } else {
            listeners.add(listener);
        }
    }

    public void removeListener(HomeKeyListener listener) {
        if (dispatching) {
            pendingRemoves.add(listener);
        } else {
            listeners.remove(listener);
        }
    }
}
