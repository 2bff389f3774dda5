/*
 * Stand-in for a Baidu mobile statistics internal (an SDK no registry serves): the lowest log
 * priority that com.baidu.mobstat.a.c writes.
 */
package com.baidu.mobstat.a;

import android.util.Log;

class a_2 {
    static int a = Log.DEBUG;
}
