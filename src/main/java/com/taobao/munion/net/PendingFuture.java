/*
 * Pairs a running task's Future with its owning request, plus a public slot for that request's
 * options.
 */
package com.taobao.munion.net;

import java.util.concurrent.Future;

public class PendingFuture {

  Future future;
  NetworkRequest owner;

  public RequestOptions request;

  PendingFuture(Future f, NetworkRequest owner) {
    this.future = f;
    this.owner = owner;
  }
}
