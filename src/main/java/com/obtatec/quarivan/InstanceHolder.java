/*
 * Holds one AppRuntime, built the first time this holder class is initialized.
 */
package com.obtatec.quarivan;

final class InstanceHolder {

    final static AppRuntime instance = new AppRuntime();

    private InstanceHolder() {

    }
}
