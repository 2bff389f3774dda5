/*
 * Concrete agent that returns MozillaUserAgent's string unchanged and adds no members.
 */
package com.obtatec.quarivan.framework.i;

public class CustomUserAgent extends MozillaUserAgent {

}
