/*
 * Immutable link of the ab stack, holding one value and the link below it.
 */
package com.hp.hpl.sparta;

class ac {

    ac(Boolean value, ac next) {
        bwh = value;
        bwi = next;
    }

    final Boolean bwh;

    final ac bwi;
}
