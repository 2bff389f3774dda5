/*
 * States of the auto updater: IDLE lets startUpdate begin a run, and UPDATING makes further
 * startUpdate calls return at once.
 */
package com.obtatec.quarivan.framework.net;

enum AutoUpdator2State {IDLE, UPDATING}
