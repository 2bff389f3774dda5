/*
 * Interface that declares no methods.
 */
package com.obtatec.quarivan.framework.h;

public interface BackgroundCallback {
}
