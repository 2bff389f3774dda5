/*
 * Stand-in for the alterel SDK's debug log switch (an SDK no registry serves): off.
 */
package com.alterel.util;

class LogSwitch {
    static boolean enabled = false;
}
