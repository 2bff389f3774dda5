/*
 * Stand-in for Renren's login listener (an SDK no registry serves).
 */
package com.garreno.rennsdk;

public interface l {
    void a();

    void b();
}
