/*
 * Empty package-private class that declares no fields, methods or constructors.
 */
package com.obtatec.quarivan.framework.citydb;

class CityDatabaseStub {
}
