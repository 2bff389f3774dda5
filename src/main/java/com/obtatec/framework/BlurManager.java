/*
 * Produces a softened copy of a bitmap by shrinking it to a quarter size, blurring the small copy
 * and stretching it back up fourfold. blur calls downscale, then runs two separable passes over
 * packed RGB ints: a horizontal pass into the r, g and b arrays, then a vertical pass that writes
 * back into pix. Each pass slides a window of 2*radius+1 pixels with tent-shaped weights, updating
 * running sums instead of re-adding the whole window at every pixel.
 */
package com.obtatec.framework;

import android.graphics.Bitmap;

import com.obtatec.framework.log.Logger;

/**
 * 图片模糊处理类
 */
public final class BlurManager {

    private static final String TAG = "BlurManager";
    private static final boolean DEBUG = true;

    /**
     * 模糊处理图片
     * 
     * @param bitmap 原图, 先缩小4倍再模糊
     * @param radius 模糊半径
     * @return 模糊后放大4倍的图片, radius小于1时为null
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        // Downscaling happens even when radius is below 1 and null is returned.
        Bitmap sentBitmap = downscale(bitmap);
        Bitmap bitmap2;

        if (radius < 1) {
            bitmap2 = null;
        } else {
            int w = sentBitmap.getWidth();
            int h = sentBitmap.getHeight();
            int[] pix = new int[w * h];
            sentBitmap.getPixels(pix, 0, w, 0, 0, w, h);
            int wm = w - 1;
            int hm = h - 1;
            int wh = w * h;
            int div = radius + radius + 1;
            int r[] = new int[wh];
            int g[] = new int[wh];
            int b[] = new int[wh];
            int vmin[] = new int[Math.max(w, h)];
            // divsum is the total weight of the window, (radius+1) squared; for radius 2 the
            // weights are 1,2,3,2,1 and divsum is 9.
            int divsum = (div + 1) >> 1;
            divsum *= divsum;
            // dv maps a weighted sum to its average; the largest possible sum is 255*divsum, so
            // 256*divsum entries cover every value.
            int temp = 256 * divsum;
            int dv[] = new int[temp];

            for (int i = 0; i < temp; i++) {
                dv[i] = (i / divsum);
            }

            // stack is a ring buffer holding the RGB of the pixels currently in the window,
            // indexed by their position within it.
            int[][] stack = new int[div][3];
            int r1 = radius + 1;
            int rsum, gsum, bsum, x, y, i, p, yp, yi = 0, yw = 0;
            int routsum, goutsum, boutsum;
            int rinsum, ginsum, binsum;
            for (y = 0; y < h; y++) {
                rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
                for (i = -radius; i <= radius; i++) {
                    // Indices are clamped to the row, so positions left of the edge repeat the
                    // first pixel; rbs gives each position its tent weight.
                    p = pix[yi + Math.min(wm, Math.max(i, 0))];
                    int[] stackIndex = stack[i + radius];
                    stackIndex[0] = ((p & 0xff0000) >> 16);
                    stackIndex[1] = ((p & 0x00ff00) >> 8);
                    stackIndex[2] = (p & 0x0000ff);
                    int rbs = r1 - Math.abs(i);
                    rsum += stackIndex[0] * rbs;
                    gsum += stackIndex[1] * rbs;
                    bsum += stackIndex[2] * rbs;
                    // insum holds the pixels right of centre, and outsum holds the centre and
                    // those left of it.
                    if (i > 0) {
                        rinsum += stackIndex[0];
                        ginsum += stackIndex[1];
                        binsum += stackIndex[2];
                    } else {
                        routsum += stackIndex[0];
                        goutsum += stackIndex[1];
                        boutsum += stackIndex[2];
                    }
                }
                int stackpointer = radius;

                for (x = 0; x < w; x++) {
                    r[yi] = dv[rsum];
                    g[yi] = dv[gsum];
                    b[yi] = dv[bsum];

                    // Subtracting outsum lowers the weight of every left-side pixel by one as the
                    // window moves right.
                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    // This slot holds the pixel leaving the window and is reused for the one
                    // entering at the right.
                    int[] stackIndex = stack[((stackpointer - radius) + div) % div];

                    routsum -= stackIndex[0];
                    goutsum -= stackIndex[1];
                    boutsum -= stackIndex[2];

                    if (y == 0) {
                        // vmin caches the clamped column of the entering pixel; it is computed on
                        // the first row and reused for all others.
                        vmin[x] = Math.min(x + radius + 1, wm);
                    }
                    p = pix[yw + vmin[x]];

                    stackIndex[0] = ((p & 0xff0000) >> 16);
                    stackIndex[1] = ((p & 0x00ff00) >> 8);
                    stackIndex[2] = (p & 0x0000ff);

                    rinsum += stackIndex[0];
                    ginsum += stackIndex[1];
                    binsum += stackIndex[2];

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    // After advancing, the new centre pixel moves from the incoming side to the
                    // outgoing side.
                    stackpointer = (stackpointer + 1) % div;
                    stackIndex = stack[(stackpointer) % div];

                    routsum += stackIndex[0];
                    goutsum += stackIndex[1];
                    boutsum += stackIndex[2];

                    rinsum -= stackIndex[0];
                    ginsum -= stackIndex[1];
                    binsum -= stackIndex[2];

                    yi++;
                }
                yw += w;
            }
            for (x = 0; x < w; x++) {
                rinsum = ginsum = binsum = routsum = goutsum = boutsum = rsum = gsum = bsum = 0;
                // yp starts radius rows above the top; Math.max clamps it to row 0, so the top
                // pixel repeats.
                yp = -radius * w;
                for (i = -radius; i <= radius; i++) {
                    yi = Math.max(0, yp) + x;
                    int[] stackIndex = stack[i + radius];
                    stackIndex[0] = r[yi];
                    stackIndex[1] = g[yi];
                    stackIndex[2] = b[yi];
                    int rbs = r1 - Math.abs(i);
                    rsum += r[yi] * rbs;
                    gsum += g[yi] * rbs;
                    bsum += b[yi] * rbs;
                    if (i > 0) {
                        rinsum += stackIndex[0];
                        ginsum += stackIndex[1];
                        binsum += stackIndex[2];
                    } else {
                        routsum += stackIndex[0];
                        goutsum += stackIndex[1];
                        boutsum += stackIndex[2];
                    }

                    if (i < hm) {
                        yp += w;
                    }
                }
                yi = x;
                int stackpointer = radius;
                for (y = 0; y < h; y++) {
                    // Keeps the original alpha and replaces only the colour channels with the
                    // averaged values.
                    pix[yi] = (0xff000000 & pix[yi]) | (dv[rsum] << 16) | (dv[gsum] << 8) | dv[bsum];

                    rsum -= routsum;
                    gsum -= goutsum;
                    bsum -= boutsum;

                    int[] stackIndex = stack[((stackpointer - radius) + div) % div];

                    routsum -= stackIndex[0];
                    goutsum -= stackIndex[1];
                    boutsum -= stackIndex[2];

                    if (x == 0) {
                        // Stores a pixel offset rather than a row number, clamped to the last row.
                        vmin[y] = Math.min(y + r1, hm) * w;
                    }
                    p = x + vmin[y];

                    stackIndex[0] = r[p];
                    stackIndex[1] = g[p];
                    stackIndex[2] = b[p];

                    rinsum += stackIndex[0];
                    ginsum += stackIndex[1];
                    binsum += stackIndex[2];

                    rsum += rinsum;
                    gsum += ginsum;
                    bsum += binsum;

                    stackpointer = (stackpointer + 1) % div;
                    stackIndex = stack[stackpointer];

                    routsum += stackIndex[0];
                    goutsum += stackIndex[1];
                    boutsum += stackIndex[2];

                    rinsum -= stackIndex[0];
                    ginsum -= stackIndex[1];
                    binsum -= stackIndex[2];

                    yi += w;
                }
            }

            sentBitmap.setPixels(pix, 0, w, 0, 0, w, h);
            // Integer division in downscale makes the result smaller when a side is not a multiple
            // of four: a 1001 by 803 source comes back 1000 by 800.
            Bitmap tempBitmap = Bitmap.createScaledBitmap(sentBitmap, w * 4, h * 4, false);
            bitmap2 = tempBitmap;
        }
        return bitmap2;
    }

    /**
     * 图片缩小4倍
     * 
     * @param sourceBitmap 原图
     * @return Bitmap
     */
    public static Bitmap downscale(Bitmap sourceBitmap) {
        // Sources smaller than 4 pixels on a side give a zero dimension, which createScaledBitmap
        // rejects with IllegalArgumentException.
        int newWidth = sourceBitmap.getWidth() / 4;
        int newHeight = sourceBitmap.getHeight() / 4;

        // When DEBUG is set, the target and source sizes are passed to Logger.T.
        if (DEBUG) {
            Logger.T(TAG, "w " + newWidth + ",h " + newHeight + ",source width " + sourceBitmap.getWidth() + ",source height "
                    + sourceBitmap.getHeight());
        }

        return Bitmap.createScaledBitmap(sourceBitmap, newWidth, newHeight, false);
    }

}
