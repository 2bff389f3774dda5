/*
 * Reads a gzip stream made of several concatenated members as one continuous decompressed stream.
 * The public constructor wraps the source in a PushbackInputStream. Whenever a member ends, bytes
 * read past it are pushed back, and a new instance for the next member is created on the same
 * source. The first instance is the root, and its next field points at the newest member, so reads
 * and close on the root reach it.
 */
package com.torrobex.sdk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.GZIPInputStream;

public final class MultiMemberGzipInputStream extends GZIPInputStream {
    private MultiMemberGzipInputStream root = null;
    private MultiMemberGzipInputStream next = null;

    private int bufferSize = -1;
    private boolean finished = false;

    private MultiMemberGzipInputStream(MultiMemberGzipInputStream prevMember, int bufferSize) throws IOException {
        super(prevMember.in, bufferSize);
        this.bufferSize = bufferSize;
        // Each new member registers itself as root.next. A replaced member other than the root has
        // its Inflater ended here.
        this.root = (prevMember.root == null) ? prevMember : prevMember.root;
        this.root.next = this;
        if (prevMember.root != null) {
            prevMember.inf.end();
        }
    }

    /**
     * Creates a new input stream with a default buffer size.
     *
     * @param in the input stream
     * @throws java.io.IOException if an I/O error occurs or if the stream does
     * not contain valid gzip data
     */
    public MultiMemberGzipInputStream(InputStream in) throws IOException {
        super(new PushbackInputStream(in, 1024));
        this.bufferSize = this.buf.length;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        MultiMemberGzipInputStream self = this;
        while (!self.finished) {
            if (self.next != null) {
                self = self.next;
                continue;
            }
            int r = self.superRead(b, off, len);
            if (r == -1) {
                // The inflater's leftover input, less 8 bytes for the gzip trailer, is taken as
                // the start of the next member and pushed back from the end of buf. For example,
                // 20 remaining bytes push back the last 12.
                int remain = self.inf.getRemaining() - 8;
                if (remain > 0) {
                    ((PushbackInputStream)self.in).unread(self.buf, self.len - remain, remain);
                } else {
                    // With nothing left over, one byte is peeked. End of input marks the stream
                    // finished; otherwise the byte is unread for the next member's header.
                    byte[] pushback = new byte[1];
                    if (self.in.read(pushback, 0, pushback.length) == -1) {
                        self.finished = true;
                        return -1;
                    }
                    ((PushbackInputStream)self.in).unread(pushback, 0, pushback.length);
                }
                self = new MultiMemberGzipInputStream(self, self.bufferSize);
            } else {
                return r;
            }
        }

        return -1;
    }

    @Override
    public final void close() throws IOException {
        // Only the root and the newest member are reached here, since intermediate members had
        // their inflaters ended when replaced.
        MultiMemberGzipInputStream self = this;
        while (true) {
            self.superClose();
            if (self.next == null) {
                return;
            }
            self = self.next;
        }
    }

    private void superClose() throws IOException {
        super.close();
    }

    /**
     * These helpers let GZIPInputStream's own read and close run on another instance, which a
     * plain super call inside the loop can't do.
     */
    private int superRead(byte[] b, int off, int len) throws IOException {
        return super.read(b, off, len);
    }
}
