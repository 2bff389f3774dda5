/*
 * Counters for DNS lookup time, failures and successes; summarize formats them as
 * time,failures,rate and then resets all three.
 */
package com.taobao.munion.net;

class DnsStats {

    long totalTimeMs = 0;

    long failures = 0;

    long successes = 0;

    void reset() {
        totalTimeMs = 0;
        failures = 0;
        successes = 0;
    }

    String summarize() {
        String str =
            totalTimeMs + "," + failures + ",";
        try {
            if (totalTimeMs > 0) {
                // Integer division: 10 successes over 4 ms gives 2.
                str += successes / totalTimeMs;
            } else {
                str += "0";
            }
        } catch (Exception ex) {

        }
        reset();
        return str;
    }
}
