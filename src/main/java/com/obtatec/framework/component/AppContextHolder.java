/*
 * The application context under the name some callers import; the same constants as AppComponents.
 */
package com.obtatec.framework.component;

public interface AppContextHolder extends AppComponents {
}
