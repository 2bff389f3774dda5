/*
 * Stand-in for Renren's access token (an SDK no registry serves).
 */
package com.garreno.rennsdk;

public class AccessToken {
}
