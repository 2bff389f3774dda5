/*
 * Empty package-private class; it declares no fields or methods.
 */
package com.obtatec.framework.component;

class ComponentHelper {
}
