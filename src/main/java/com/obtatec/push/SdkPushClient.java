/*
 * Sends tag changes, registration and unregistration as explicit intents to a service in the app's
 * own package. Each intent carries that package name under PACKAGE_EXTRA. The Collection-based tag
 * calls convert their input to an array and reuse the varargs methods. getRid reads the
 * registration id straight from a local database instead, opening and closing it on every call.
 */
package com.obtatec.push;

import android.content.Context;
import android.content.Intent;

import com.obtatec.cloud.gpe.dao.AppRegisterDao;
import com.obtatec.cloud.gpe.core.common.bean.PackageState;
import com.obtatec.cloud.gpe.utils.Logger;
import com.obtatec.database.framework.Database;
import com.obtatec.database.framework.DatabaseOpener;
import com.obtatec.database.framework.DatabaseUtils;

import java.util.Collection;

class SdkPushClient extends BasePushClient{
	
	private Context mContext;
	
	public SdkPushClient(Context context){
		// Keeps the application context so the client does not hold on to an Activity or other
		// short-lived context.
		mContext = context.getApplicationContext();
	}

	private String[] toStringArray(Collection collection){
		// The collection is raw, so a non-String element makes toArray throw ArrayStoreException.
		return (String[])collection.toArray((new String[collection.size()]));
	}
	
	@Override
	public void setTags(String... tags) {
		Logger.trace();
		Intent intent = new Intent("com.obtatec.cloud.sdk.intent.SET_TAGS");
		intent.putExtra("tags", tags);
		// setPackage limits delivery to a service in this app's package; the same name also goes
		// in an extra for the receiving service.
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(PACKAGE_EXTRA, mContext.getPackageName());
		mContext.startService(intent);
	}

	@Override
	public void deleteTags(String... tags) {
		Logger.trace();
		Intent intent = new Intent("com.obtatec.cloud.sdk.intent.DEL_TAGS");
		intent.putExtra("tags", tags);
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(PACKAGE_EXTRA, mContext.getPackageName());
		mContext.startService(intent);
		
	}

	@Override
	public String getRid() {
		Logger.trace();
		// Opened on each call and closed in finally, so getRid does file I/O on the caller's
		// thread; it returns null when no row exists for this package.
		Database db = DatabaseOpener.ofName(mContext, "gionee_push.db", 1);
		try {
			AppRegisterDao dao = new AppRegisterDao(db);
			PackageState packageState = dao.queryByPackageName(mContext.getPackageName());
			if (packageState == null) {
				return null;
			}
			else {
				return packageState.getRid();
			}
		}
		finally {
			DatabaseUtils.closeDatabase(db);
		}
	}

	@Override
	public void addTags(Collection collection) {
		Logger.trace();
		setTags(toStringArray(collection));
	}

	@Override
	public void removeTags(Collection collection) {
		Logger.trace();
		deleteTags(toStringArray(collection));
	}

	@Override
	public void register() {
		Logger.trace();
		Intent intent = new Intent("com.obtatec.cloud.sdk.intent.REGISTER");
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(PACKAGE_EXTRA, mContext.getPackageName());
		mContext.startService(intent);
	}

	@Override
	public void unregister() {
		Logger.trace();
		Intent intent = new Intent("com.obtatec.cloud.sdk.intent.UNREGISTER");
		intent.setPackage(mContext.getPackageName());
		intent.putExtra(PACKAGE_EXTRA, mContext.getPackageName());
		mContext.startService(intent);
	}
}
