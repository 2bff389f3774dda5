/*
 * Abstract widget provider that logs its callbacks and keeps itself in the ActivityStack widget
 * list. It is added when an update broadcast arrives and removed when its widgets are deleted, so
 * getWidgets returns the providers seen since then. Subclasses supply refreshWidget.
 */
package com.obtatec.framework.component;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.obtatec.framework.log.Logger;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {

    public abstract void refreshWidget(Context context);

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        Logger.verbose("WidgetManager", "onDeleted");
        ActivityStack.getInstance().removeWidget(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Logger.verbose("WidgetManager", "onReceive");
        String action = intent.getAction();
        // endsWith is called on the update constant with the received action as its argument, so
        // this matches when the constant ends with that action, including when the two are equal.
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.endsWith(action)) {
            ActivityStack.getInstance().removeWidget(this);
            ActivityStack.getInstance().addWidget(this);
        }
    }
}
