/*
 * Stand-in for the GDT ad SDK's native ad (an SDK no registry serves): none is ever loaded.
 */
package com.qq.e.ads.c;

import android.view.View;

public interface f {
    String getTitle();

    String Pf();

    String getIconUrl();

    long Pi();

    String getDesc();

    boolean Pg();

    int Ph();

    int getProgress();

    double Pj();

    void bM(View view);

    void bN(View view);
}
