/*
 * Empty interface with no methods; implementing it only adds the type.
 */
package com.umeng.newxp.view;

public interface Marker {
}
