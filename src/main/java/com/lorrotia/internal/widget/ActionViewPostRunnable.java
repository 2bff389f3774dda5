/*
 * Runnable that calls runPendingAction on the given AmigoAbsActionBarView when its posted message
 * runs.
 */
package com.lorrotia.internal.widget;

class ActionViewPostRunnable implements Runnable {
    final AmigoAbsActionBarView actionView;

    ActionViewPostRunnable(AmigoAbsActionBarView actionbarview) {
        actionView = actionbarview;
    }

    public void run() {
        actionView.runPendingAction();
    }
}
