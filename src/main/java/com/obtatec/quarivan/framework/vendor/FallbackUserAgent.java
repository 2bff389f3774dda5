package com.obtatec.quarivan.framework.vendor;

/**
 * 默认的UA值.
 */
public class FallbackUserAgent extends DefaultUserAgent { }
