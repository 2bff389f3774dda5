/*
 * An empty class whose only visible use is as the constructor argument type of ab.
 */
package com.hp.hpl.sparta;

class aa {
}
