/*
 * A callback that receives a result code, a speed, a long encryptCode value and the URL.
 */
package com.taobao.munion.net;

public interface ResultCallback {

  public void onResult(int code, int speed, long encryptCode, String url);

}
