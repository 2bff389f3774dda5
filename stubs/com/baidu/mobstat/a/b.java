/*
 * Stand-in for a Baidu mobile statistics internal (an SDK no registry serves) that names the SDK's
 * log file; here no log file is kept.
 */
package com.baidu.mobstat.a;

class b {
    static void a(String fileName) {
    }
}
