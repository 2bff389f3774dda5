/*
 * Callbacks marking when display starts and ends at a given position.
 */
package com.umeng.newxp.controller;

public interface ShowStateListener {
    void onShowStart(int position);

    void onShowEnd(int position);
}
