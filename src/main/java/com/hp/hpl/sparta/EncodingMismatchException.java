/*
 * Exception for a declared encoding that differs from the expected one. It keeps the declared name
 * for MT and passes that name's last character to the parent, so the name must be non-empty.
 */
package com.hp.hpl.sparta;

public class EncodingMismatchException extends ParseException {

    private String declaredEncoding_;

    EncodingMismatchException(String fileName, String actualEncoding, String encoding) {
        super(fileName, 0, actualEncoding.charAt(actualEncoding.length() - 1), actualEncoding,
                new StringBuffer().append("encoding '").append(actualEncoding).append(
                        "' declared instead of of ").append(encoding).append(" as expected")
                        .toString());
        declaredEncoding_ = actualEncoding;
    }

    String MT() {
        return declaredEncoding_;
    }
}
