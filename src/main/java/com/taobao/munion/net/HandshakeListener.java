/*
 * Receives TLS handshake-completion events for an SSL connection; the callback does nothing when a
 * handshake finishes.
 */
package com.taobao.munion.net;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

class HandshakeListener implements HandshakeCompletedListener {

  final SslConnection owner;

  HandshakeListener(SslConnection owner) {
    this.owner = owner;
  }

  @Override
  public void handshakeCompleted(HandshakeCompletedEvent event) {
  }
}
