/*
 * Returns the fixed user agent string inherited from UserAgentBase, unchanged.
 */
package com.obtatec.quarivan.framework.useragent;

public class GenericUserAgent extends UserAgentBase
{
}
