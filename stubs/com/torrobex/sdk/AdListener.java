/*
 * Stand-in for the torrobex ad SDK's ad listener (an SDK no registry serves): its plugin, never loaded here,
 * would call it.
 */
package com.torrobex.sdk;

public interface AdListener {
}
