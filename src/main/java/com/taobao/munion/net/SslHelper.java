/*
 * Holds a settable static X509 trust manager and can install a process-wide default TLS socket
 * factory for HttpsURLConnection built on TrustAllManager. Any failure while building the context
 * is printed, and the previous default factory stays in place.
 */
package com.taobao.munion.net;

import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

class SslHelper {

  protected static X509TrustManager trustManager = null;

  public static X509TrustManager getTrustManager() {
    return trustManager;
  }

  public static void setTrustManager(X509TrustManager trustManager) {
    SslHelper.trustManager = trustManager;
  }

  /**
   * 设置默认的 SSLSocketFactory。
   */
  public static void installTrustAllSocketFactory() {
    TrustManager[] managers = { new TrustAllManager() };

    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      // A null key manager array means no client certificate is offered during handshakes.
      sslContext.init(null, managers, new SecureRandom());
      HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
          .getSocketFactory());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
