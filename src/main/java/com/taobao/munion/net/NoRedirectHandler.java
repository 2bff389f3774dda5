/*
 * An Apache HttpClient redirect handler that turns redirects off. No response is treated as a
 * redirect request, so the client hands 3xx responses back to the caller unchanged.
 */
package com.taobao.munion.net;

import java.net.URI;

import org.apache.http.HttpResponse;
import org.apache.http.client.RedirectHandler;
import org.apache.http.protocol.HttpContext;

/**
 * 不允许重定向
 */
class NoRedirectHandler implements RedirectHandler {

  final NetworkRequest owner;

  NoRedirectHandler(NetworkRequest owner) {
    this.owner = owner;
  }

  @Override
  public URI getLocationURI(HttpResponse response, HttpContext context) {
    // There is no redirect target to resolve, because isRedirectRequested always answers false.
    return null;
  }

  @Override
  public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
    return false;
  }

}
