/*
 * Stand-in for the cmcm ad SDK's native ad (an SDK no registry serves): no ad is ever loaded, so none
 * exists.
 */
package com.cmcm.baseapi.a;

import android.view.View;

public interface a_2 {
    String rW();

    String rV();

    String getAdTitle();

    String rY();

    String sb();

    void rG();

    void bv(View view);

    void a(b listener);

    void rI();
}
