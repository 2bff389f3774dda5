/*
 * Empty package-private class with no fields or methods.
 */
package com.obtatec.quarivan.framework.citydb;

class OverseaCityPlaceholder {

}
