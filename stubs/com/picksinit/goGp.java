/*
 * Stand-in for the Picks ad SDK's store opener (an SDK no registry serves).
 */
package com.picksinit;

import android.content.Context;

public interface goGp {
    void goGp(Context context);
}
