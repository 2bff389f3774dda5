/*
 * Callback DataController runs after replacing its cached city list.
 */
package com.obtatec.quarivan.data;

public interface DataChangeListener {

    void onDataChanged();
}
