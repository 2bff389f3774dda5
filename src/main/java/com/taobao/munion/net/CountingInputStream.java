/*
 * Input stream wrapper that adds up, in bytesRead, the bytes returned by the two array-based read
 * methods.
 */
package com.taobao.munion.net;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream {
    int bytesRead = 0;

    protected CountingInputStream(InputStream in) {
        super(in);
    }

    // instrumentation
    @Override
    public int read(byte[] buffer) throws IOException {
        final int cbytes = super.read(buffer);
        // End of stream returns -1 and an empty read returns 0, so only positive counts are added
        // to the total.
        if (cbytes > 0) {
            bytesRead += cbytes;
        }
        return cbytes;
    }

    // instrumentation
    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        final int cbytes = super.read(buffer, offset, count);
        if (cbytes > 0) {
            bytesRead += cbytes;
        }
        return cbytes;
    }

}
