/*
 * An immutable node of ab's stack: buq is the value and bur the node below it, null at the bottom.
 */
package com.hp.hpl.sparta;

class ac {

    //
    // Constructors
    //

    /**
     * Creates a new instance.
     */
    ac(Boolean value, ac next) {
        this.buq = value;
        this.bur  = next;
    }

    //
    // Instance variables
    //

    /**
     * Pointer to next node.
     */
    final ac  bur;

    /**
     * Value.
     */
    final Boolean		buq;


}
