/*
 * Stand-in for Renren's response (an SDK no registry serves).
 */
package com.garreno.rennsdk;

public class h {
}
