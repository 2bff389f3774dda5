/*
 * Declares an abstract class that has no members.
 */
package com.obtatec.amiweathertheme.download;

public abstract class DownloadBase {

}
