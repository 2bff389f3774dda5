/*
 * Contract for parsing raw response bytes, paired with the content type it handles.
 */
package com.taobao.munion.net;

public interface ResponseParser {
    String getContentType();

    Object parse(byte[] data);
}
