/*
 * Builds the single BitmapCache when getInstance first touches this class.
 */
package com.obtatec.framework.cache;

final class BitmapCacheHolder {
  static final BitmapCache instance = new BitmapCache();

  private BitmapCacheHolder() {
  }
}
