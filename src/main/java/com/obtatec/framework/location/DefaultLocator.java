/*
 * The locator under the name LocationManager creates.
 */
package com.obtatec.framework.location;

public class DefaultLocator extends LocatorImpl {
}
