/*
 * Stand-in for the torrobex ad SDK's ad image info (an SDK no registry serves): its plugin, never loaded
 * here, would fill it.
 */
package com.torrobex.sdk;

public class AdInfo {
}
