/*
 * Holds two replaceable static delegates, which start as new t and u instances. Oa and hq forward
 * to whichever delegates are currently set.
 */
package com.hp.hpl.sparta;

public class Sparta {

    static v Oa() {
        return bvW.Ob();
    }

    public static void a(w value) {
        bvW = value;
    }

    public static void a(x value) {
        bvV = value;
    }

    public static String hq(String text) {
        return bvV.hq(text);
    }

    private static x bvV = new t();

    private static w bvW = new u();
}
