/*
 * Empty marker interface with no methods; implementing it only tags a type.
 */
package com.umeng.newxp.view;

public interface StripMarker {
}
