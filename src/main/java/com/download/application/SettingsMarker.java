/*
 * Method-free marker interface; CacheSettings is the type shown implementing it.
 */
package com.download.application;

public interface SettingsMarker {
}
