/*
 * Static helpers for sharing: one turns a Bitmap into PNG bytes, the other builds a time-based
 * transaction string.
 */
package com.obtatec.quarivan.business.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ShareUtils {

    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress, which still needs the pixels.
        if (needRecycle) {
            bmp.recycle();
        }
        
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String buildTransaction(final String type) {
        // A null type gives just the milliseconds. "img" gives "img" followed by them, for example
        // "img12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

}
