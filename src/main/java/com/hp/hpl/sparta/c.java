/*
 * Prints diagnostics as source(line): message with a severity suffix. d writes an ERROR line to
 * standard error, while e and f write WARNING and NOTE lines to standard output; for example,
 * d("bad tag", "doc.xml", 3) prints doc.xml(3): bad tag (ERROR).
 */
package com.hp.hpl.sparta;

class c implements q {

    @Override
    public void d(String message, String source, int line) {
        System.err.println(new StringBuffer().append(source).append("(").append(line).append("): ")
                .append(message).append(" (ERROR)").toString());
    }

    @Override
    public void e(String message, String source, int line) {
        System.out.println(new StringBuffer().append(source).append("(").append(line).append("): ")
                .append(message).append(" (WARNING)").toString());
    }

    @Override
    public void f(String message, String source, int line) {
        System.out.println(new StringBuffer().append(source).append("(").append(line).append("): ")
                .append(message).append(" (NOTE)").toString());
    }

    c() {}
}
