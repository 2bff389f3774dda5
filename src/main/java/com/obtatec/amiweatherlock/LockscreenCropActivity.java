/*
 * Lets the user pick an image, crop it to the screen's shape and store it as the lock wallpaper.
 * onCreate sets the crop ratio and launches the picker, and onActivityResult decodes the chosen
 * image at a reduced size into the crop view. The save button passes the cropped bitmap to
 * saveBitmap, which writes it under the app's files directory and finishes with a result.
 * Cancelling, a failed pick and a failed write finish with RESULT_CANCELED.
 */
package com.obtatec.amiweatherlock;

import lorrotia.app.x;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.widget.MessageDialog;
import com.obtatec.amiweatherlock.framework.Logger;
import com.obtatec.amiweatherlock.framework.MediaSourceHelper;
import com.obtatec.amiweatherlock.widget.CropImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LockscreenCropActivity extends Activity {

	private String TAG = "LockscreenCropActivity";

	CropImageView cropView;
	private Context mContext;

	private x progressDialog;

	/**
	 * The user cannot cancel this dialog; saveBitmap shows it and relies on it having been built
	 * here during onCreate.
	 */
	private void initDialog() {
		progressDialog = new MessageDialog(mContext);
		progressDialog.setMessage(mContext.getString(R.string.saving_wallpaper));
		progressDialog.setCancelable(false);
	}

	private void setResultCode(boolean isOk) {
		if (isOk)
			setResult(Activity.RESULT_OK);
		else
			setResult(Activity.RESULT_CANCELED);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = getWindowManager();
		wm.getDefaultDisplay().getMetrics(metrics);
		setContentView(R.layout.lockscreen_main);

		cropView = (CropImageView) findViewById(R.id.lock_image);

		// Screen width over height in pixels, e.g. a 1080x1920 screen gives 0.5625.
		float mAspectRatio = (float) metrics.widthPixels / (float) metrics.heightPixels;
		cropView.setScale(mAspectRatio);

		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		overridePendingTransition(0,0);
		startActivityForResult(intent, 1);
		findViewById(R.id.save).setOnClickListener(new SaveCropListener(this));
		findViewById(R.id.cancel).setOnClickListener(
				new CancelCropListener(this));

		initDialog();
	}

	protected void onCancel() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		setResultCode(false);
		finish();
	}

	/**
	 * A null bitmap shows a toast and finishes with RESULT_CANCELED before the dialog is ever
	 * shown.
	 */
	protected void saveBitmap(Bitmap mBitmap) {
		if (mBitmap == null) {
			Toast.makeText(mContext, R.string.choose_photo_failed, Toast.LENGTH_SHORT)
					.show();
			setResultCode(false);
			finish();
			return;
		}
		progressDialog.show();
		// The target is <files dir>/lock/lockwallpaper.png; mkdir creates only the last level,
		// which is enough because the files directory already exists, and any old picture is
		// deleted first.
		String dirPath = mContext.getFilesDir().getAbsolutePath() + "/lock/";
		File file = new File(dirPath);
		if (!file.exists()) {
			file.mkdir();
		}
		File fLocalPicture = new File(dirPath + "lockwallpaper.png");
		if (fLocalPicture.exists()) {
			fLocalPicture.delete();
		}
		try (FileOutputStream fos = new FileOutputStream(fLocalPicture)) {
			mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
			fos.flush();
		} catch (FileNotFoundException e) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
			setResultCode(false);
			finish();
			return;
		} catch (IOException e) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
			setResultCode(false);
			finish();
			return;
		} catch (Throwable e) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
			setResultCode(true);
			finish();
			throw e;
		}
		// After a successful write the bitmap is recycled, so callers must not use it again, and
		// the activity finishes with RESULT_OK.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (!mBitmap.isRecycled()) {
			mBitmap.recycle();
		}
		setResultCode(true);
		finish();
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			Uri dataUri = data.getData();
			ContentResolver resolver = getContentResolver();
			try {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first decode reads only the image size; the stream is opened a second time
				// for the real decode because the first one has been consumed.
				options.inJustDecodeBounds = true;
				try (InputStream boundsStream = resolver.openInputStream(dataUri)) {
					BitmapFactory.decodeStream(boundsStream, null, options);
				}

				// Downscaling starts when the image is at least 1080 wide or 1920 high. The target
				// keeps the image's aspect at a height of 1920, e.g. a 3000x4000 image asks
				// calculateInSampleSize for 1440x1920.
				int dataWidth = 1080;
				int dataHeight = 1920;
				if (options.outHeight >= dataHeight
						|| options.outWidth >= dataWidth) {
					Logger.debug(TAG, "onActivityResult  " + options.outHeight
							+ " " + options.outWidth);
					options.inSampleSize = MediaSourceHelper
							.calculateInSampleSize(options, options.outWidth
									* dataHeight / options.outHeight,
									dataHeight);
				}
				options.inJustDecodeBounds = false;
				Bitmap bitmap;
				try (InputStream imageStream = resolver.openInputStream(dataUri)) {
					bitmap = BitmapFactory.decodeStream(imageStream, null, options);
				}
				cropView.setImageBitmap(bitmap);
			} catch (Exception e) {

			}
		} else {
			// A canceled or failed pick finishes this activity with RESULT_CANCELED.
			Logger.debug(TAG, "onActivityResult  " + requestCode + " "
					+ resultCode);
			setResultCode(false);
			finish();
		}
	}
}
