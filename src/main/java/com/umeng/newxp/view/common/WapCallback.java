/*
 * Empty marker interface in this package; it declares no methods.
 */
package com.umeng.newxp.view.common;

interface WapCallback {
}
