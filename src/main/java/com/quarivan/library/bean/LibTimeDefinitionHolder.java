/*
 * Holds the shared LibTimeDefinition, which is built when this holder class is first initialized.
 */
package com.quarivan.library.bean;

final class LibTimeDefinitionHolder {
    static final LibTimeDefinition instance = new LibTimeDefinition();

    private LibTimeDefinitionHolder() {
    }
}
