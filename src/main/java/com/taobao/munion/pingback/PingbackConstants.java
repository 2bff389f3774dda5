/*
 * Holds the payload version string and the -1 sentinel used for absent coordinates.
 */
package com.taobao.munion.pingback;

class PingbackConstants {

  private PingbackConstants() {
    ;
  }

  static final String VERSION = "1.0";
  static final int NONE = -1;
}
