/*
 * Static helpers that convert between drawables, bitmaps and PNG bytes, scale bitmaps, sample
 * large files while decoding, and measure the screen. toBitmap is the bridge that createShadow and
 * drawableToBytes depend on. Only BitmapDrawable and NinePatchDrawable convert, so any other
 * drawable ends as null. createStateListDrawable uses createShadow to build its pressed look.
 * decodeSampledFile calls calculateInSampleSize between its two decode passes.
 */
package com.obtatec.framework.graphics;

import android.content.Context;
import android.graphics.Bitmap;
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

import com.obtatec.framework.component.AppComponents;

import java.io.ByteArrayOutputStream;

public final class BitmapUtils {
	private BitmapUtils() {
		
	}
	
	/** 
	 * ––用途：获取阴影效果的纹理图片（bitmap）
	 * ––参数：
	 * bitmapDrawable：原图
	 * @return:阴影效果的纹理，内存不足时返回原图，出错时返回null
	 */
	private static Bitmap createShadow(Drawable bitmapDrawable) {
		// Returns null for an unconvertible drawable or any Exception, and returns the unshaded
		// source bitmap on OutOfMemoryError.
		try{
			Bitmap bitmap = BitmapUtils.toBitmap(bitmapDrawable);
			// A drawable that toBitmap cannot convert gives null here.
			if (bitmap == null) {
				return null;
			} 
			try {
				//  抽取原图的边界（alpha） 
				Bitmap	alphaBitmap		= bitmap.extractAlpha();
				//  声明将要绘制的阴影图片
				Bitmap	shadowBitmap	= Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				//  建立画布
				Canvas	shadowCanvas	= new Canvas(shadowBitmap);
				//  将原图绘入背景  （很重要，影响之后的效果）
				shadowCanvas.drawBitmap(bitmap, 0,        0 , null);
				//  创建画笔    （关键！影响阴影效果）
				Paint	shadowPaint		= new Paint();
				//  设置半透明度（关键！影响原图亮度）
				shadowPaint.setAlpha(150);
				//  将阴影画入画布
				shadowCanvas.drawBitmap(alphaBitmap, 0,        0 , shadowPaint);
				shadowCanvas.save(Canvas.ALL_SAVE_FLAG);
				shadowCanvas.restore();
				if (alphaBitmap != null && !alphaBitmap.isRecycled()) {
					// The alpha mask is needed only for the drawing above, so it is freed here.
					alphaBitmap.recycle();
				} 
				return shadowBitmap;
			}catch(OutOfMemoryError e){
				return bitmap;
			}
		}
		catch(Exception e){
			return null;
		}
	}

	/**
	 * Returns a power of two. For a 4000x3000 image and a 500x500 request, the halves are 2000 and
	 * 1500. At 1 and 2, 1500 and 750 (with 2000 and 1000) exceed 500, but 1500/4 = 375 does not.
	 * The result is 4, which decodes to 1000x750, still at least the request. An image no larger
	 * than the request on either side gives 1.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			// Half of the raw height and width
			final int heightRatio = height / 2;
			final int widthRatio = width / 2;

			// Keep doubling inSampleSize while both halved dimensions divided by it
			// stay larger than the requested height and width.
			while (heightRatio / inSampleSize > reqHeight 
					&& widthRatio / inSampleSize > reqWidth) {
				inSampleSize *= 2;
			}
		}

		return inSampleSize;
	}
	

	public static Bitmap scaleBitmap(Bitmap bitmap, float scaleWidth, float scaleHeight) {
		if (bitmap == null) {
			return null;
		}	
		Matrix matrix = new Matrix();  
		matrix.postScale(scaleWidth, scaleHeight);  
		// The factors multiply each side, so 0.5 and 0.5 turn 200x100 into 100x50; filtering is on
		// for smoother output.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);	
	}
	
	/**
	 * 将原图缩放到目标尺寸上
	 * @param bitmap 原图
	 * @param targetWidth 目标宽
	 * @param targetHeight 目标高
	 * @return 缩放后的bitmap
	 *
	 */
	public static Bitmap scaleBitmapTo(Bitmap bitmap, int targetWidth, int targetHeight) {
		// Requires a non-null bitmap; each factor is target over source, so 200x100 to 50x50 uses
		// 0.25 and 0.5.
		int bitmapWidth = bitmap.getWidth();
		float scaleWidth = ((float) targetWidth) / bitmapWidth;
		int bitmapHeight = bitmap.getHeight();
		float scaleHeight = ((float) targetHeight) / bitmapHeight;
		
		return BitmapUtils.scaleBitmap(bitmap, scaleWidth, scaleHeight);
	}
	
	/**
	 * 创建一个状态列表 drawable。
	 * 此 Drawable支持点击的时候显示阴影。
	 * @param context 上下文环境
	 * @param drawable 普通的 drawable
	 * @return 返回 StateListDrawable实例
	 */
	public static StateListDrawable createStateListDrawable(Context context, Drawable drawable) {
		// The first matching state set wins, in insertion order. Both pressed sets come first so
		// they show the shadow, and the empty set comes last to catch every other state with the
		// original drawable.
		StateListDrawable stateListDrawable = new StateListDrawable();
		// A null shadow falls back to the original drawable.
		Bitmap shadow = BitmapUtils.createShadow(drawable);
		Drawable shadowDrawable = shadow == null ? drawable : new BitmapDrawable(context.getResources(), shadow);
		stateListDrawable.addState(new int[] {
		        android.R.attr.state_pressed, android.R.attr.state_enabled
		}, shadowDrawable);
		stateListDrawable.addState(new int[] {
			android.R.attr.state_pressed
		}, shadowDrawable);
		stateListDrawable.addState(new int[] {
		        android.R.attr.state_enabled, android.R.attr.state_focused
		}, drawable);
		stateListDrawable.addState(new int[] {
			android.R.attr.state_focused
		}, drawable);
		stateListDrawable.addState(new int[] {
			android.R.attr.state_enabled
		}, drawable);
		stateListDrawable.addState(new int[] {
		
		}, drawable);
		
		return stateListDrawable;
	}
	
	/**
	 * 获取屏幕大小
	 * @param context 上下文 
	 * @return 数组一是宽，二是高
	 */
	public static int[] getScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);

		int[] screenSize = {
		        dm.widthPixels, dm.heightPixels
		};
		return screenSize;
	}
	
  /** 
   * 根据手机的分辨率从 dip 的单位 转成为 px(像素) 
   */ 
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds non-negative results to nearest: 3dp at density 1.5
		// gives 4.5 + 0.5 = 5, and 10dp gives 15.5, truncated to 15.
		return (int) (dpValue * scale + 0.5f);
	}
	
	
	/**
	 * Reads the file twice: the first pass only fills outWidth and outHeight, and the second
	 * decodes at the sample size derived from them.
	 */
	public static Bitmap decodeSampledFile(String file, int reqWidth, int reqHeight) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file, options);
	}

	/**
	 * 将 image 转成 bitmap
	 * @param image 等待转换的image
	 * @return 转换后的image
	 */
	public static Bitmap toBitmap(Drawable image) {
		if(image != null) {
		    if (image instanceof BitmapDrawable){
		        return ((BitmapDrawable)image).getBitmap();
		    } else if (image instanceof NinePatchDrawable) {
		        // Renders at intrinsic size, with an alpha channel only when the drawable is not
		        // opaque; setBounds changes the bounds of the drawable passed in.
		        Bitmap bitmap = Bitmap.createBitmap(
		                image.getIntrinsicWidth(),
		                image.getIntrinsicHeight(),
		                image.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
		                        : Bitmap.Config.RGB_565);
		        Canvas canvas = new Canvas(bitmap);
		        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
		        image.draw(canvas);
		        return bitmap;
		    } else {
		        return null;
		    }
		} else {
		    return null;
		}
	}
	
	/**
	 * 将字节数组数据解码为<code>Bitmap</code>对象。
	 *
	 * @param data 字节数组本质化数据
	 * @return 位图
	 */
	public static Bitmap decodeBytes(byte[] data) {
		if(data == null || data.length == 0) {
		    return null;
		}

		return BitmapFactory.decodeByteArray(data, 0, data.length);
	}

	public static Drawable toDrawable(byte[] data) {
        // Null when the bytes are missing or cannot be decoded.
        Bitmap osBitmap = BitmapUtils.decodeBytes(data);
        return toDrawable(osBitmap);
    }



	/**
	 * 将<code>Bitmap</code>对象编码为字节数组数据。
	 *
	 * @param bitmap 位图
	 * @return 字节二进制数据
	 */
	public static byte[] toBytes(Bitmap bitmap) {
		if(bitmap == null) {
			return null;
		} else {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 does not change the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			return out.toByteArray();
		}
	}

  public static Drawable toDrawable(Bitmap bitmap){
	    if(bitmap == null){
	      return null;
	    } else {
	      // Requires AppComponents.appContext to be set, since its resources are passed to the
	      // drawable.
	      return new BitmapDrawable(AppComponents.appContext.getResources(),bitmap);
	    }
	  }
	
	public static byte[] drawableToBytes(Drawable image) {
		// Null for drawables other than BitmapDrawable and NinePatchDrawable, because toBitmap
		// returns null for them.
		Bitmap osBitmap = BitmapUtils.toBitmap(image);
		return toBytes(osBitmap);
	}
	
	
}
