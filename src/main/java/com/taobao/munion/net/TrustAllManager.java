/*
 * An X509 trust manager that passes client and server certificate checks to the platform's default
 * trust manager, looking that manager up again on every check. Certificates therefore pass or fail
 * exactly as the default trust store decides. It reports an empty list of accepted issuers.
 */
package com.taobao.munion.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager {

  /**
   * Returns the platform's default trust manager.
   */
  private static X509TrustManager defaultTrustManager()
      throws CertificateException {
    try {
      TrustManagerFactory factory = TrustManagerFactory
          .getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory load the system's default trust store.
      factory.init((KeyStore) null);
      for (TrustManager manager : factory.getTrustManagers()) {
        if (manager instanceof X509TrustManager) {
          return (X509TrustManager) manager;
        }
      }
    } catch (GeneralSecurityException e) {
      // Wraps lookup failures so that callers only ever see the CertificateException that the
      // interface methods declare.
      throw new CertificateException(e);
    }
    throw new CertificateException("No default X509TrustManager");
  }

  /**
   * check client against the default trust store
   */
  public void checkClientTrusted(X509Certificate[] xcs, String string)
      throws CertificateException {
    defaultTrustManager().checkClientTrusted(xcs, string);
  }

  /**
   * check server against the default trust store
   */
  public void checkServerTrusted(X509Certificate[] xcs, String string)
      throws CertificateException {
    defaultTrustManager().checkServerTrusted(xcs, string);
  }

  public X509Certificate[] getAcceptedIssuers() {
    // An empty array, not the default manager's own issuer list.
    return new X509Certificate[0];
  }
}
