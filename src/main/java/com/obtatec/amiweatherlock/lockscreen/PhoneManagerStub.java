/*
 * Empty package-private class with no members or behaviour.
 */
package com.obtatec.amiweatherlock.lockscreen;

class PhoneManagerStub {

}
