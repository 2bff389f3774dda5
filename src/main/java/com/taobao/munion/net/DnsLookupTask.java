/*
 * Callable that runs one blocking DNS lookup for its host through DnsResolver.resolveHost and
 * returns the address string.
 */
package com.taobao.munion.net;

import java.util.concurrent.Callable;

class DnsLookupTask implements Callable {

  String host;

  DnsLookupTask(String host) {
    this.host = host;
  }

  public String resolve() {
    return DnsResolver.resolveHost(host);
  }

  @Override
  public Object call() {
    return resolve();
  }

}
