/*
 * Package-private marker interface that declares no methods.
 */
package com.obtatec.amiweatherlock.view;

interface PageTransitionListener {
}
