/*
 * Declares a package-private class with no fields or methods.
 */
package com.obtatec.quarivan.business.push;

class PushStub {

}
