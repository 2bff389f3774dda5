/*
 * Keeps one TimeDefinition, created when this class initializes, for the package.
 */
package com.obtatec.quarivan.framework.utils;

/**
 * 持有 TimeDefinition 的唯一实例
 * 
 */
final class TimeDefinitionHolder {
    final static TimeDefinition timeDefinition = new TimeDefinition();

    private TimeDefinitionHolder() {

    }
}
