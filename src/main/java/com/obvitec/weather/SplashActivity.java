/*
 * Exposes SplashParentActivity under this package and adds no behavior of its own.
 */
package com.obvitec.weather;

import com.obtatec.quarivan.business.activities.SplashParentActivity;

public class SplashActivity extends SplashParentActivity {
    
}
