/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.obtatec.quarivan.business.cover;

class CalibrateStub {
}
