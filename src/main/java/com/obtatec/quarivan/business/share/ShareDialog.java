/*
 * Shows a dialog with a grid of share targets built from the ShareTarget enum. The constructor
 * stores the context and text, then getAllAppInfo keeps each target that is dialog-based or whose
 * package is installed. Each kept target gets an Intent carrying text. init then turns that list
 * into the grid's rows, in the same order, so a clicked position indexes straight into mInfos.
 * ShareItemClickListener receives this dialog, and show displays it.
 */
package com.obtatec.quarivan.business.share;

import lorrotia.app.am;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.R;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

public class ShareDialog {
    
    private static final String TAG = "ShareDialog";
    
    am mDialog;
    Context mContext;
    String mShareText;
    View mView;
    /**
     * ShareTargetInfo entries in ShareTarget declaration order; grid position i shows entry i.
     */
    final ArrayList mInfos;
    Future mFuture; 

    private static final String PACAGENAME = "name"; 

    private static final String TYPE = "type";

    private static final String MESSAGE = "msg";

    public enum ShareType {
        WEATHER, PREWARNING,
    }
    
    public ShareDialog(Context context, String shareText, Future future, ShareType type,
             View view) {
        // mContext and mShareText must be set before getAllAppInfo runs, because it reads both;
        // init must run after it, because it reads mInfos.
        mContext = context;
        mShareText = shareText;
        mView = view;
        Logger.debug(TAG, "shareText = " + shareText);
        mInfos = getAllAppInfo();
        mFuture = future;
        init();

    }

    /**
     * Skips targets whose package is missing unless dialogBased is set; SYSTEM_SHARE sets it, so
     * the list is never empty.
     */
    private ArrayList getAllAppInfo() {
        ArrayList infos = new ArrayList();
        for (ShareTarget target : ShareTarget.values()) {
            if (target.dialogBased || isPackageInstall(target.packageName)) {
                ShareTargetInfo info = new ShareTargetInfo();
                info.icon = target.iconRes;
                info.appName = mContext.getResources().getString(target.labelRes);
                info.packageName = target.packageName;
                info.className = target.activityName;
                info.shareMode = target.textShareable;
                info.shareCategory = target.installRequired;
                // The enum ordinal is stored, so sort order follows the order in which ShareTarget
                // declares its constants.
                info.sortOrder = target.ordinal();

                Intent intent = new Intent();
                // FLAG_ACTIVITY_CLEAR_TOP asks Android to reuse a running instance of the target
                // activity, closing the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Only the MESSAGE target gets the caller's text; every other target gets the
                // fixed shared_text_share string resource.
                if (target.packageName.equals(ShareTarget.MESSAGE.packageName)) {
                    intent.putExtra(Intent.EXTRA_TEXT, mShareText);
                } else {
                    intent.putExtra(Intent.EXTRA_TEXT, mContext.getResources().getString(
                            R.string.shared_text_share));
                }
                info.intent = intent;

                infos.add(info);
            }
        }
        return infos;
    }

    private void init() {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.share_dialog, null);
        GridView gridView = (GridView) layout.findViewById(R.id.grid_view);
        lorrotia.app.b builder = new lorrotia.app.b(mContext);
        builder.a(R.string.caiyun_share)
               .b(layout);

        // The dialog is built before the grid is filled, which works because the grid lives in the
        // layout the dialog already holds.
        mDialog = builder.b();
        
        // Each row is a map whose keys "Icon" and "AppName" must match the from-array given to the
        // SimpleAdapter below.
        ArrayList data = new ArrayList();
        int size = mInfos.size();
        for (int i = 0; i < size; ++i) {
            HashMap item = new HashMap();
            item.put("Icon", ((ShareTargetInfo)mInfos.get(i)).icon);
            item.put("AppName", ((ShareTargetInfo)mInfos.get(i)).appName);
            data.add(item);
        }
       
        // SimpleAdapter binds "Icon" to R.id.icon and "AppName" to R.id.text in each
        // share_dialog_item cell.
        SimpleAdapter adapter = new SimpleAdapter(mContext, data, R.layout.share_dialog_item, new String[]{"Icon", "AppName"},new int[]{R.id.icon, R.id.text});
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(this));

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so that
     * case is caught and returns false.
     */
    private boolean isPackageInstall(String packageName) {
        PackageInfo pi = null;
        PackageManager pm = mContext.getPackageManager();
        try {
            pi = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            pi = null;
        }
        Logger.debug(TAG, "isPackageInstall packageName = " + packageName + "," + (pi != null)) ;
        return  (pi == null) ? false:true ;
    }

    public void show() {
        mDialog.show();
    }
    
}
