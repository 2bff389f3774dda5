/*
 * One migration step, created reflectively by VersionRestorer and run with a Context.
 */
package com.obtatec.quarivan.citymigrate;

import android.content.Context;

public interface RestoreStep {
    public void run(Context context);
}
