package com.umeng.newxp.util;

import java.util.concurrent.Callable;

/**
 * The work of a task with the parameters it was executed with.
 */
abstract class TaskWorker implements Callable {
    Object[] params;
}
