/*
 * Shares the message's image to WeChat. sharedWeather picks one of two near-identical senders by
 * mIsCategory. Each sender registers the app id with the WeChat API and, if the image file exists,
 * builds an image message with a scaled thumbnail and sends it. The two differ only in req.d (1 on
 * the category path, 0 otherwise) and in the category path finishing the context's Activity.
 * sharedWeather then reports completion to the send listener whether or not anything was sent.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

import java.io.File;

public class WeixinSharedImpl extends ISharedWeather {
	private static final String TAG = "WeixinSharedImpl";
	/**
	 * Thumbnails are always scaled to 120 by 120, whatever the image's aspect ratio.
	 */
	private static final int THUMB_SIZE = 120;

	public WeixinSharedImpl(Context context) {
		super(context);
	}

	@Override
	public void initShared() {
	}

	private void shareWinxin(final Context context, ShareMsg msg) {
        com.tencent.mm.sdk.openapi.b api = com.tencent.mm.sdk.openapi.e.a(mContext,
        		"YOUR_WECHAT_APP_ID");
        Log.d(TAG, " WeixinShared sharedWinxin apiSuc "
				+  api.a(
						"YOUR_WECHAT_APP_ID"));
		String sharePicturePath = msg.path;
		// A null or missing path sends nothing, and no error reaches the caller.
		if (sharePicturePath != null && new File(sharePicturePath).exists()) {
			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(sharePicturePath);

			WXMediaMessage mediaMessage = new WXMediaMessage();
			mediaMessage.mediaObject = imgObj;
			Bitmap bmp = BitmapFactory.decodeFile(sharePicturePath);
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
					THUMB_SIZE, true);
			// Only the thumbnail bytes go into the message; the full-size bitmap is recycled once
			// they are taken.
			mediaMessage.thumbData = ShareUtils.bmpToByteArray(thumbBmp, true);
			bmp.recycle();
			com.tencent.mm.sdk.openapi.a_2 req = new com.tencent.mm.sdk.openapi.a_2();
			req.e = ShareUtils.buildTransaction("img");
			req.c = mediaMessage;
			req.d = 0;

			Log.d(TAG, " WeixinShared sharedWinxin end send "
					+ api.a(req));
		}
	}

	private void sharedWinxinpy(final Context context, ShareMsg msg) {
		com.tencent.mm.sdk.openapi.b api = com.tencent.mm.sdk.openapi.e.a(context,
        		"YOUR_WECHAT_APP_ID");
		Log.d(TAG, " WeixinShared sharedWinxinpy apiSuc "
				+  api.a(
						"YOUR_WECHAT_APP_ID"));
		String sharePicturePath = msg.path;
		if (sharePicturePath != null && new File(sharePicturePath).exists()) {
			WXImageObject imgObj = new WXImageObject();
			imgObj.setImagePath(sharePicturePath);

			WXMediaMessage mediaMessage = new WXMediaMessage();
			mediaMessage.mediaObject = imgObj;
			Bitmap bmp = BitmapFactory.decodeFile(sharePicturePath);
			Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE,
					THUMB_SIZE, true);
			mediaMessage.thumbData = ShareUtils.bmpToByteArray(thumbBmp, true);
			bmp.recycle();

			com.tencent.mm.sdk.openapi.a_2 req = new com.tencent.mm.sdk.openapi.a_2();
			req.e = ShareUtils.buildTransaction("img");
			req.c = mediaMessage;
			req.d = 1;

			boolean sendSuc = api.a(req);
			((Activity)context).finish();
			 Log.d(TAG, " WeixinShared sharedWinxinpy end send " + sendSuc);
		}
	}

	@Override
	public void sharedWeather(ShareMsg msg) {
		if(mIsCategory){
		    sharedWinxinpy(mContext, msg);
		}else{
		    shareWinxin(mContext, msg);
		}
		// This runs after either sender whatever its outcome, including when the image was
		// missing.
		if(mSendRequestListener != null){
			mSendRequestListener.onComplete(null);
		}
	}

	@Override
	public void auth() {
	  // The call is unguarded, so an auth listener must be registered before auth is called.
	  mAuthListener.onComplete(null);
	}

	@Override
	public void onDestory() {
	}

}
