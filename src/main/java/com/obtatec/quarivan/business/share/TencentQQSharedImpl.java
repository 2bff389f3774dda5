/*
 * Shares weather content to QQ through the Tencent connect SDK. initShared must run before
 * sharedWeather, because it builds mQQAuth from APP_ID and the application context and then builds
 * mQQShare from mQQAuth.a(). sharedWeather casts mContext to Activity and sends a bundle holding
 * the local image path and title. auth needs no login and only forwards completion to a registered
 * auth listener. sharedQQZone builds a separate bundle with title, summary, link and a one-image
 * list through com.tencent.tauth.b.
 */
package com.obtatec.quarivan.business.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class TencentQQSharedImpl extends ISharedWeather{
	protected static final String TAG = "TencentQQSharedImpl";
	private com.tencent.connect.b.s mQQAuth = null;
	private com.tencent.connect.a.j mQQShare = null;
	private static final String APP_ID = "YOUR_QQ_APP_ID";
	
	public TencentQQSharedImpl(Context context) {
		super(context);
	}

	@Override
	public void initShared() {
		mQQAuth = com.tencent.connect.b.s.a(APP_ID.trim(),
				mContext.getApplicationContext());
		mQQShare = new com.tencent.connect.a.j(mContext, mQQAuth.a());
	}


	private void sharedQQ(Activity activity, ShareMsg msg) {
		final Bundle params = new Bundle();
		params.putString("imageLocalUrl",msg.path);
		params.putString("imageLocalUrl",msg.path);
		params.putString("appName",msg.title);
		params.putInt("req_type",
		5);
		params.putInt("cflag",
				2);
		// Result callbacks go to a TencentQQShareListener built from this instance and the
		// activity.
		mQQShare.a(activity, params, new TencentQQShareListener(
				this, activity));
	}

	private void sharedQQZone(Context context, ShareMsg msg) {
		com.tencent.tauth.b tencent = com.tencent.tauth.b.a(APP_ID,
				context);
		Bundle params = new Bundle();
		params.putInt("req_type",
				1);
		params.putString("title", msg.title);
		params.putString("summary",  msg.summary);
		params.putString("targetUrl", msg.tag_url);
		ArrayList<String> imgUrlList = new ArrayList<String>();
		imgUrlList.add(msg.path);
		params.putStringArrayList("imageUrl",
				imgUrlList);
		tencent.l((Activity) context, params,
				new TencentQZoneShareListener(this, context));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void sharedWeather(ShareMsg msg) {
		// mContext must be an Activity here, or the cast throws ClassCastException.
		sharedQQ((Activity) mContext, msg);
	}

	@Override
	public void auth() {
		// With no auth listener registered, auth does nothing at all.
		if(mAuthListener != null){
		mAuthListener.onComplete(null);
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
	}

	@Override
	public void onDestory() {
	}
}
