/*
 * Activity that queues a WidgetAccessNetTask on the background pool and calls finish in onCreate
 * without setting any content view.
 */
package com.obtatec.quarivan.business.desktopwidget;

import android.os.Bundle;

import com.obtatec.framework.component.BaseActivity;
import com.obtatec.framework.executor.ThreadPools;

public class WidgetAccessNetAction extends BaseActivity {
    @SuppressWarnings("unused")
    private static final String TAG = "WidgetAccessNetAction";

    public WidgetAccessNetAction() {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThreadPools.executeOnBackgroundPool(new WidgetAccessNetTask());

        finish();
    }
}
