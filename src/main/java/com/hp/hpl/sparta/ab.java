/*
 * Stack of Boolean values built from ac links: c pushes and Of pops and returns the top; Of on an
 * empty stack throws NullPointerException.
 */
package com.hp.hpl.sparta;

class ab {

    Boolean Of() {
        Boolean value = bwg.bwh;
        bwg = bwg.bwi;
        return value;
    }

    void c(Boolean value) {
        bwg = new ac(value, bwg);
    }

    private ab() {
        bwg = null;
    }

    ab(aa constructortag) {
        this();
    }

    private ac bwg;
}
