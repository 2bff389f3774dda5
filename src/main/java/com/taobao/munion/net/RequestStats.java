/*
 * Keeps running counters for a request's traffic: request and failure counts, plus summed latency,
 * size and wait time. reset zeroes every counter, and summarize reports them as one
 * comma-separated line.
 */
package com.taobao.munion.net;

class RequestStats {

  final NetworkRequest owner;

  long requests;
  long failures;
  long totalLatency;
  long totalSize;
  long totalWait;
  long waitCount;

  RequestStats(NetworkRequest owner) {
    this.owner = owner;
    this.requests = 0L;
    this.failures = 0L;
    this.totalLatency = 0L;
    this.totalSize = 0L;
    this.totalWait = 0L;
    this.waitCount = 0L;
  }

  void reset() {
    this.requests = 0L;
    this.failures = 0L;
    this.totalLatency = 0L;
    this.totalSize = 0L;
    this.totalWait = 0L;
    this.waitCount = 0L;
  }

  String summarize() {
    // Output reads requests,failures,avgLatency,avgSize,avgWait. Averages use integer division and
    // print 0 when their count is zero; for example, a latency of 250 over 2 requests gives 125.
    String result = requests + "," + failures + ",";

    try {
      if (requests > 0L) {
        result += (totalLatency / requests) + "," + (totalSize / requests);
      } else {
        result += "0,0";
      }
      result += ",";

      if (waitCount > 0L) {
        result += (totalWait / waitCount);
      } else {
        result += "0";
      }
    } catch (Exception e) {
    }

    return result;
  }
}
