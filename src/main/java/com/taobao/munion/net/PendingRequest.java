/*
 * A queued item for the memory cache: a payload with an integer priority and a time in
 * milliseconds, all given at construction.
 */
package com.taobao.munion.net;

class PendingRequest {

  final MemoryCache owner;

  Object payload;

  int priority;

  long timeMillis;

  PendingRequest(MemoryCache owner, Object payload, int priority,
      long timeMillis) {
    this.owner = owner;
    this.payload = payload;
    this.priority = priority;
    this.timeMillis = timeMillis;
  }
}
