/*
 * Prints each q message as "systemId(lineNum): message" plus its level: ERROR to standard error,
 * WARNING and NOTE to standard output.
 */
package com.hp.hpl.sparta;

class c_2
    implements q {

    //
    // Instance methods
    //

    @Override
    public void a(String message, String systemId, int lineNum) {
        System.err.println(systemId +"(" + lineNum + "): " + message + " (ERROR)");
    }

    @Override
    public void b(String message, String systemId, int lineNum) {
	System.out.println(systemId +"(" + lineNum + "): " + message + " (WARNING)");
    }

    @Override
    public void c(String message, String systemId, int lineNum) {
	System.out.println(systemId +"(" + lineNum + "): " + message + " (NOTE)");
    }

}
