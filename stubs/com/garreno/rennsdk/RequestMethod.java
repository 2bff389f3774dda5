/*
 * Stand-in for Renren's request method (an SDK no registry serves).
 */
package com.garreno.rennsdk;

public enum RequestMethod {
    GET, POST
}
