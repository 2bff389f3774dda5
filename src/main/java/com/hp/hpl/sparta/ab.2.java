/*
 * A stack of Boolean values kept as a linked list of ac_2 nodes; b pushes and LL pops.
 */
package com.hp.hpl.sparta;

class ab_2 {

    //
    // Package private instance methods
    //

    /**
     * Pop the top value off the stack and return it.
     */
    Boolean LL() {
        // On an empty stack bup is null, so popping throws NullPointerException.
        Boolean popped = bup.buq;
        bup = bup.bur;
        return popped;
    }

    /**
     * Push the value onto the top of the stack.
     */
    void b(Boolean value) {
        bup = new ac_2(value, bup);
    }


    //
    // Constructors
    //

    private ab_2() {
        // empty
    }

    ab_2(aa x) {
        this();
    }

    //
    // Instance variables
    //

    /**
     * Pointer to the top of the stack.
     */
    private ac_2	bup = null;

}
