/*
 * Holds a View and its asset list and replays registerViewWithList on NativeAdProxy after loading.
 * Its tag is separate from the single-view task's tag, so neither replaces the other.
 */
package com.torrobex.sdk.bridge;

import android.view.View;

import java.util.List;

final class NativeRegisterViewWithListTask extends ApiTask {

    final NativeAdProxy owner;
    final View view;
    final List list;

    NativeRegisterViewWithListTask(final NativeAdProxy owner, final String tag,
            final View view, final List list) {
        super(tag);
        this.owner = owner;
        this.view = view;
        this.list = list;
    }

    @Override
    public final void run() {
        this.owner.registerViewWithList(this.view, this.list);
    }
}
