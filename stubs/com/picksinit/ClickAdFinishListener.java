/*
 * Stand-in for the Picks ad SDK's click-finished listener (an SDK no registry serves).
 */
package com.picksinit;

public interface ClickAdFinishListener {
    void onClickFinish(goGp go);
}
