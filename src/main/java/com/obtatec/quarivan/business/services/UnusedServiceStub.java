/*
 * Package-private class with no members or behavior.
 */
package com.obtatec.quarivan.business.services;

class UnusedServiceStub {
}
