/*
 * Stand-in for the torrobex ad SDK's ad identity (an SDK no registry serves).
 */
package com.torrobex.sdk;

public interface AdIdentity {
    int getAdId();

    String getEngageUrl();
}
