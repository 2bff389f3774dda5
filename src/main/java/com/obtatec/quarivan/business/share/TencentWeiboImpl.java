/*
 * Shares weather text and an optional picture to Tencent Weibo. initShared reads the app key and
 * secret from the SDK's properties. auth then looks up a stored ACCESS_TOKEN and either reports
 * completion at once or starts single sign-on, whose outcome arrives later through
 * TencentWeiboAuthListener or, from the Authorize screen, onActivityResult. sharedWeather only
 * sends when accessToken is non-empty, so auth must run first. The class is its own upload
 * callback: onResult forwards to the result listener, which onDestory clears.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.obtatec.framework.log.Logger;
import com.tencent.weibo.sdk.android.a.b_2;

public class TencentWeiboImpl extends ISharedWeather implements com.tencent.weibo.sdk.android.b.g{

	private static final  String TAG = "TencentWeiboImpl";
	private long mAppid;
	private String mApp_Secket;
	public TencentWeiboImpl(Context context) {
		super(context);
	}

	@Override
	public void initShared() {
		// Long.valueOf throws NumberFormatException if the APP_KEY property is missing or not
		// numeric.
		mAppid = Long.valueOf(com.tencent.weibo.sdk.android.a.b.a_2.a().getProperty("APP_KEY"));
        mApp_Secket = com.tencent.weibo.sdk.android.a.b.a_2.a().getProperty("APP_KEY_SEC");
	}

	private void auth(long mAppid, String mApp_Secket) {
		Logger.verbose("devuser",  " auth  !!!!!");
		com.tencent.weibo.sdk.android.component.sso.b.a(mContext, mAppid, mApp_Secket,
				new TencentWeiboAuthListener(this, mContext));
		com.tencent.weibo.sdk.android.component.sso.b.a(mContext, "");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result intent returns early, before resultCode is looked at.
		if(data == null){
			 mResultListener.onResult();
			return;
		}
		if(resultCode == Activity.RESULT_OK){
			// A missing suc extra defaults to true, so an OK result without it counts as success.
			if(!data.getBooleanExtra("suc",true)){
				Logger.verbose("devuser",  " onActivityResult!!!!!! " + data.getBooleanExtra("suc",true));
				if(mResultListener != null){
				  mResultListener.onResult();
				 }
			}else{
			if(mResultListener != null){
			  // Success is reported as auth completion, which lets the caller go on to share.
			  accessToken = com.tencent.weibo.sdk.android.a.b.a_2.a(mContext,
					  "ACCESS_TOKEN");
			  mAuthListener.onComplete(null);
			  }
			}
		}
	}

	@Override
	public void sharedWeather(ShareMsg msg) {
		// A null or empty token means auth stored none, and nothing is sent.
		if (accessToken != null && !"".equals(accessToken)) {
			// A fresh API object is built for each share from the current token.
			com.tencent.weibo.sdk.android.c.e tokenHolder = new com.tencent.weibo.sdk.android.c.e(accessToken);
			weiboAPI = new b_2(tokenHolder);
			sendWeibo(msg);
		}
	}

	private b_2 weiboAPI;
	String accessToken;
	@Override
	public void auth() {
		accessToken = com.tencent.weibo.sdk.android.a.b.a_2.a(mContext,
				"ACCESS_TOKEN");
		Logger.verbose(TAG,  " access token "
				+ accessToken);
		// A null or empty token starts the SSO flow; otherwise completion is reported at once.
		if (accessToken == null || "".equals(accessToken)) {
			auth(mAppid, mApp_Secket);
		}else{
			mAuthListener.onComplete(null);
		}
	}

	private void sendWeibo(ShareMsg msg) {
		String content = msg.title;
		// An empty title stops the send with a toast; a null title passes this check.
		if ("".equals(content)) {
			Toast.makeText(mContext, "无内容发送", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap bitmap = null;
		String picPath = msg.path;
		// decodeFile returns null when the file can't be decoded, so the bitmap passed on may be
		// null.
		bitmap = BitmapFactory.decodeFile(picPath);
		weiboAPI.a(mContext, content, "json", 0.0, 0.0, bitmap, 0,
				0, this, null, 0x4);
	}

	@Override
	public void onDestory() {
		mResultListener = null;	
	}

	@Override
	public void onResult(Object object) {
		if(mResultListener != null){
		    mResultListener.onResult();
		}
	}

}
