/*
 * Holds the single DayNightChecker, created when this class first initializes.
 */
package com.obtatec.amiweatherlock.framework;

final class DayNightCheckerHolder {
  static final DayNightChecker checker = new DayNightChecker();

  private DayNightCheckerHolder() {
  }
}
