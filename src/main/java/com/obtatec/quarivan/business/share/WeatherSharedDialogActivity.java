/*
 * Shows a confirm-to-share dialog with the message's thumbnail and title, plus a loading dialog
 * while sending. onCreate reads the msg and name extras and builds both dialogs first;
 * initAuthDialog reads mShareMsg, so the msg extra must be present. It then creates the
 * ISharedWeather for name and registers auth, activity-result and send listeners before calling
 * initShared and auth. Activity results and new intents are forwarded to mShared, and finish
 * always calls mShared.onDestory first.
 */
package com.obtatec.quarivan.business.share;

import lorrotia.app.AmigoActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.widget.TitleDialog;
import com.obtatec.framework.image.BitmapUtils;
import com.obtatec.framework.log.Logger;

import java.io.File;

public class WeatherSharedDialogActivity extends AmigoActivity  {
	private static final String TAG = "WeatherSharedDialogActivity";
	private Context mContext;
	ISharedWeather mShared;
	private lorrotia.app.am mAuthDialog;
	lorrotia.app.y mSendDialog;
	ShareMsg mShareMsg;
	/**
	 * This is only a starting value; initAuthDialog replaces it with a fifth of the screen width.
	 */
	private int THUMB_SIZE = 120;
	boolean mIsClickShared = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme and the no-title feature are set before any content is added, as
		// requestWindowFeature requires.
		setTheme(R.style.ShareDialogActivityTheme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		mContext = this;
		mShareMsg = getIntent().getParcelableExtra("msg");
		final String name = getIntent().getStringExtra("name");
		Logger.verbose(TAG, " " + mShareMsg + " " + THUMB_SIZE);
		initAuthDialog();
		initSendDialog();
		mShared = SharedWeatherFactory.getShareWeather(name, this);
		mShared.registAuthListener(new DialogAuthListener(this));
		mShared.registActivityResultListener(new DialogResultListener(this));
		mShared.registSendRequestListener(new DialogSendRequestListener(this));
		mShared.initShared();
		mShared.auth();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initAuthDialog() {
		final lorrotia.app.b dlg = new lorrotia.app.b(mContext);
		View shareContent = LayoutInflater.from(mContext).inflate(
				R.layout.share_wechat, null);
		dlg.b(shareContent).a(R.string.weather_share_msg)
				.b(R.string.title_cancel,
						new DialogCancelClickListener(this))
				.a(R.string.title_share,
						new DialogShareClickListener(this));

		mAuthDialog = dlg.b();
		ImageView tv = (ImageView) shareContent
				.findViewById(R.id.share_content_icon);
		String sharePicturePath = mShareMsg.path;
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		// The width comes from the default display; on a 1080-pixel-wide screen THUMB_SIZE becomes
		// 216.
		int width = wm.getDefaultDisplay().getWidth();
		THUMB_SIZE = width / 5;
		// The thumbnail is set only when the path exists on disk; otherwise the ImageView keeps
		// its layout default.
		if (sharePicturePath != null && new File(sharePicturePath).exists()) {
			tv.setImageBitmap(BitmapUtils.decodeFile(sharePicturePath, THUMB_SIZE, THUMB_SIZE));
		}
		TextView tv_title = (TextView) shareContent.findViewById(R.id.share_msg);
		tv_title.setText(mShareMsg.title);
		mAuthDialog.setOnDismissListener(new DialogDismissGuardListener(this));
	}

	private void initSendDialog() {
		mSendDialog = new TitleDialog(this);
		mSendDialog.a(getString(R.string.sending));
		// Outside touches don't close the sending dialog, so it closes only through dismiss, as in
		// onBackPressed.
		mSendDialog.setCanceledOnTouchOutside(false);
		mSendDialog.setOnDismissListener(new DialogDismissListener(this));
	}

	final void showAuthDialog() {
		Logger.verbose(TAG, " showAuthDialog ");
		mAuthDialog.show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		mShared.onNewIntent(intent);
		Log.d(TAG, " onNewIntent");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mShared.onActivityResult(requestCode, resultCode, data);
	}

	protected void showNetWorkToast() {
		String netWorkToast = mContext.getResources().getString(
				R.string.network_exception);
		Toast.makeText(mContext, netWorkToast, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void finish() {
		// mShared is released before the activity finishes; for Weibo this clears its result
		// listener.
		mShared.onDestory();
		super.finish();
	}

	@Override
	public void onBackPressed() {
		Logger.verbose("devuser", " onBackPressed ");
		// A send dialog that is still showing is dismissed before finish runs.
		if(mSendDialog != null && mSendDialog.isShowing()) {
			mSendDialog.dismiss();
		}
		super.onBackPressed();
	}
}
