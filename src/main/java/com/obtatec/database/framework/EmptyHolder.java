/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.obtatec.database.framework;

class EmptyHolder {}
