/*
 * A SplashParentActivity subclass that adds nothing of its own.
 */
package com.obtatec.quarivan.business.activities;

public class SplashActivity extends SplashParentActivity {

}
