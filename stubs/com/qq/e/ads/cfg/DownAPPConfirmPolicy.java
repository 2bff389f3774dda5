/*
 * Stand-in for the GDT ad SDK's download confirm policy (an SDK no registry serves).
 */
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
