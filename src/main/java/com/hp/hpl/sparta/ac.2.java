/*
 * An immutable node of ab_2's stack: buq is the value and bur the node below it, null at the bottom.
 */
package com.hp.hpl.sparta;

class ac_2 {

    //
    // Constructors
    //

    /**
     * Creates a new instance.
     */
    ac_2(Boolean value, ac_2 next) {
        this.buq = value;
        this.bur  = next;
    }

    //
    // Instance variables
    //

    /**
     * Pointer to next node.
     */
    final ac_2  bur;

    /**
     * Value.
     */
    final Boolean		buq;


}
