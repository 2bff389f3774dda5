/*
 * Holds one URL key and its timestamp for a request tracker's list of records.
 */
package com.taobao.munion.net;

class CacheRecord {

  final NetworkRequest owner;

  String key;
  long timestamp;

  CacheRecord(NetworkRequest owner) {
    this.owner = owner;
  }
}
