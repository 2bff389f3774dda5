/*
 * Empty public final class that declares no fields or methods.
 */
package com.obtatec.quarivan.framework.g;

public final class AutoDownloadPlaceholder {
}
