/*
 * Stand-in for Renren's request listener (an SDK no registry serves).
 */
package com.garreno.rennsdk;

public interface k {
    void a(h result);

    void a(String errorCode, String errorMessage);
}
