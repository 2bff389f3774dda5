/*
 * Stream helpers for the HTTP classes: one reads a whole stream into a byte array, and one wraps a
 * stream for gzip decompression when it has data.
 */
package com.obtatec.quarivan.business.http;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class StreamUtils {

    /**
     * Reads to end of stream and closes it. A read error is thrown, and an empty stream gives an
     * empty array.
     */
    public static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream bat = new ByteArrayOutputStream();
        try {
            // Reads in 1024-byte chunks; for example, a 2500-byte body takes reads of 1024, 1024
            // and 452 bytes before -1.
            byte[] weatherData = new byte[1024];
            int nRead = 0;
            while ((nRead = is.read(weatherData)) != -1) {
                bat.write(weatherData, 0, nRead);
            }
        } finally {
            // Errors while closing are swallowed so that the bytes already read are still
            // returned.
            try {
                if (bat != null) {
                    bat.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return bat.toByteArray();
    }

    /**
     * Returns the original stream when it is empty, a GZIPInputStream when the gzip header is
     * read, or the buffered stream as plain data when building the GZIPInputStream fails.
     */
    public static InputStream wrapGzip(InputStream is) {
        BufferedInputStream buffered = new BufferedInputStream(is);
        // The mark lets the peeked header bytes be rewound so the decompressor or the fallback
        // sees the stream from its start.
        buffered.mark(2);
        byte[] header = new byte[2];
        try {
            // Only wrap a stream that has data.
            if (buffered.read(header) != -1) {
                // Rewinds past the peek because GZIPInputStream reads and checks the header itself
                // while it is being built.
                buffered.reset();
                is = new GZIPInputStream(buffered);
            }
        } catch (IOException e) {
            try {
                // Tries to rewind to the mark so a caller reading the fallback stream gets the
                // bytes from the start; if rewinding fails, the stream is returned as it is.
                buffered.reset();
            } catch (IOException ignored) {
            }
            return buffered;
        }
        return is;
    }

}
