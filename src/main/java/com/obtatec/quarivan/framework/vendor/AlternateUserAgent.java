/*
 * Concrete user-agent provider that inherits the client-built string from DefaultUserAgent
 * unchanged.
 */
package com.obtatec.quarivan.framework.vendor;

public class AlternateUserAgent extends DefaultUserAgent {
}
