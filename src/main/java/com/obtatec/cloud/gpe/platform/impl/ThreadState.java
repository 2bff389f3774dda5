/*
 * Scheduler lifecycle: configurable only when NEW, then RUNNING, then FINISH after quit().
 */
package com.obtatec.cloud.gpe.platform.impl;

enum ThreadState {

    NEW,
    RUNNING,
    FINISH;
}
