/*
 * Static helpers for Bitmap and Drawable work: dp conversion, sampled decoding from files,
 * scaling, and conversion between Drawable, Bitmap and PNG bytes. decodeFile reads the image
 * bounds first, gets a power-of-two sample size from calculateInSampleSize, then decodes. The byte
 * helpers chain drawableToBitmap into bitmapToBytes, and bytesToBitmap into bitmapToDrawable.
 * createStateDrawable builds its pressed image with createShadowBitmap.
 */
package com.obtatec.framework.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.obtatec.framework.component.AppConstants;

import java.io.ByteArrayOutputStream;

/**
 * 处理单元{@link Bitmap}基本操作类
 * 
 */
public final class BitmapUtils {

    /**
     * Private constructor, since the class holds only static methods.
     */
    private BitmapUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for non-negative results: 7 dp at
        // density 1.5 is 10.5, plus 0.5 gives 11.0, so the result is 11.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 按比例压缩图片的方法
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        // Reads outWidth and outHeight, so the options must already be filled by a bounds-only
        // decode.
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Example: a 2000x1500 image with a 400x300 request has halves 1000x750. 1000/1 > 400
            // and 750/1 > 300 gives 2. 500 > 400 and 375 > 300 gives 4. 250 is not > 400, so the
            // loop stops and returns 4, decoding to 500x375, which is still at least the requested
            // size.
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Calculate the largest inSampleSize value that is a power of 2 and
            // keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap src, float scaleWidth,
            float scaleHeight) {
        // Returns null for a null source; otherwise returns a bitmap of the full source scaled by
        // the matrix, with filtering enabled.
        if (src == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap
                .createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                        matrix, true);
    }

    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        // Each factor is the new size over the old: a 200-pixel-wide source scaled to 50 gives
        // 0.25. src must be non-null here, since there is no null check before getWidth.
        float scaleWidth = ((float) newWidth) / src.getWidth();
        float scaleHeight = ((float) newHeight) / src.getHeight();
        return scaleBitmap(src, scaleWidth, scaleHeight);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap = null;
        // Drawables that are neither BitmapDrawable nor NinePatchDrawable fall through both
        // branches and return null.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // Renders the nine-patch at its intrinsic size into a new bitmap: ARGB_8888 keeps
            // alpha, and RGB_565 is used only when the drawable reports OPAQUE.
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Config.ARGB_8888
                            : Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set to the bitmap's size before draw, otherwise the drawable draws at
            // whatever bounds it already had.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    public static Bitmap decodeFile(String filepath, int targetWidth,
            int targetHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only fills outWidth and outHeight; no pixels are decoded, and its return
        // value is ignored.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        // Calculate inSampleSize
        options.inSampleSize = BitmapUtils.calculateInSampleSize(options,
                targetWidth, targetHeight);
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        // The second pass decodes with the sample size and returns null if the file cannot be
        // decoded.
        return BitmapFactory.decodeFile(filepath, options);
    }

    public static Drawable bitmapToDrawable(Bitmap bitmap) {
        // Built with the shared application context's resources; a null bitmap yields null.
        return bitmap == null ? null : new BitmapDrawable(AppConstants.appContext.getResources(), bitmap);
    }

    public static int[] getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Index 0 holds the width and index 1 the height, in pixels, from the default display's
        // metrics.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    public static StateListDrawable createStateDrawable(Context context, Drawable drawable) {
        // A StateListDrawable uses the first entry whose states all match, so order matters.
        // Pressed plus enabled plus focused still matches the first entry and shows the plain
        // drawable. The shaded bitmap shows when pressed without focus, and the final empty set
        // catches every other state.
        StateListDrawable sld = new StateListDrawable();
        BitmapDrawable bd = new BitmapDrawable(context.getResources(), createShadowBitmap(drawable));
        sld.addState(new int[]{android.R.attr.state_enabled,
                android.R.attr.state_focused
        }, drawable);
        sld.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled
        }, bd);
        sld.addState(new int[]{android.R.attr.state_focused
        }, drawable);
        sld.addState(new int[]{android.R.attr.state_pressed
        }, bd);
        sld.addState(new int[]{android.R.attr.state_enabled
        }, drawable);
        sld.addState(new int[]{}, drawable);
        return sld;
    }

    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG keeps the alpha channel, so transparent areas come back from bytesToBitmap.
        bitmap.compress(CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public static Bitmap bytesToBitmap(byte[] bytes) {
        // Null or zero-length input returns null without calling the decoder; bytes it cannot
        // decode also give null.
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] drawableToBytes(Drawable drawable) {
        // Null propagates through the chain: a null drawable, or one that is neither a bitmap nor
        // a nine-patch drawable, gives null bytes.
        return bitmapToBytes(drawableToBitmap(drawable));
    }

    public static Drawable bytesToDrawable(byte[] bytes) {
        // Null or undecodable bytes give a null drawable.
        return bitmapToDrawable(bytesToBitmap(bytes));
    }

    /**
     * Draws the source bitmap, then its alpha mask over it at alpha 150 of 255. Paint draws black
     * by default, so opaque pixels darken and the copy keeps the source size. A null drawable
     * returns null.
     */
    private static Bitmap createShadowBitmap(Drawable drawable){
        Bitmap img2 = null;
        Bitmap img1;
        try {
            img1 = drawableToBitmap(drawable);
            if (drawable == null) {
                return img2;
            }
            try {
                // extractAlpha gives a mask bitmap holding only the source's alpha channel.
                Bitmap alpha = img1.extractAlpha();
                img2 = Bitmap.createBitmap(img1.getWidth(), img1.getHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(img2);
                canvas.drawBitmap(img1, 0, 0, null);
                Paint paintShadow = new Paint();
                paintShadow.setAlpha(150);
                canvas.drawBitmap(alpha, 0, 0, paintShadow);
                canvas.save(Canvas.MATRIX_SAVE_FLAG
                        | Canvas.CLIP_SAVE_FLAG
                        | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                        | Canvas.FULL_COLOR_LAYER_SAVE_FLAG
                        | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
                canvas.restore();
                // The mask is recycled once drawn, because only img2 is returned.
                if (alpha != null && !alpha.isRecycled()) {
                    alpha.recycle();
                }
                return img2;
            } catch (OutOfMemoryError e) {
            }
        } catch (Exception e) {
            // An unsupported drawable type leaves img1 null, so extractAlpha throws
            // NullPointerException, which lands here and returns null.
            return img2;
        }
        // 内存不足时返回原图
        return img1;
    }
}
