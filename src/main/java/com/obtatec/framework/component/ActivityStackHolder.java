/*
 * Holds the single ActivityStack, created when ActivityStack.getInstance first touches this class.
 */
package com.obtatec.framework.component;

class ActivityStackHolder {
    static final ActivityStack instance = new ActivityStack();

    private ActivityStackHolder() {
    }
}
