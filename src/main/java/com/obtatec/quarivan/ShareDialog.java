/*
 * Builds and shows a share picker. The constructor runs buildShareItems once, turning each
 * installed ShareApp entry, plus the generic system-share entry, into a ShareAppInfo with a ready
 * ACTION_SEND intent that carries the share text. init then wraps a grid of icons and labels in an
 * AlertDialog, fed from that list in the same order, so grid position i is shareItems index i. The
 * dialog exists from construction on, and show only displays it.
 */
package com.obtatec.quarivan;

import lorrotia.app.AlertDialog;
import lorrotia.app.AlertDialogBuilder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.framework.utils.WeatherShareUtils;
import com.obtatec.quarivan.constants.ActionStatKeys;
import com.obtatec.framework.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

public class ShareDialog {
    private static final String TAG = "ShareDialog";
    AlertDialog dialog;
    Context mContext;
    Future pendingFuture;

    final ArrayList shareItems;
    String shareText;
    View mView;

    public ShareDialog(Context context, String shareText, Future pendingFuture, View view) {
        this.mContext = context;
        this.shareText = shareText;
        this.mView = view;
        // buildShareItems reads mContext and shareText, so both are assigned first, and init reads
        // shareItems, so this call must come before init().
        shareItems = buildShareItems();
        this.pendingFuture = pendingFuture;
        init();
    }

    /**
     * Asks the PackageManager for the package with flags 0. A NameNotFoundException leaves info
     * null, which is reported as not installed.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageInfo info = null;
        try {
            info = mContext.getPackageManager().getPackageInfo(
                    packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Ignore.
        }
        Logger.log(TAG, "isPackageInstall packageName = " + packageName + "," + (info != null));
        return info != null;
    }

    private void init() {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        LinearLayout viewGroup = (LinearLayout) layoutInflater.inflate(R.layout.share_dialog_layout, null);
        GridView shareContent = (GridView) viewGroup.findViewById(R.id.share_gedView);
        AlertDialogBuilder builder = new AlertDialogBuilder(mContext);
        builder.setTitle(R.string.share_title).setView(viewGroup);
        // The dialog is created before the grid gets its adapter. That still works because the
        // grid lives inside the same view object passed to setView, so filling it afterwards shows
        // in the dialog.
        dialog = builder.create();
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        int size = shareItems.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            // The Icon value is sortOrder, which buildShareItems fills from the drawable id
            // appResId. SimpleAdapter sets an ImageView from an Integer as a resource id, so this
            // shows the app's icon.
            map.put("Icon", ((ShareAppInfo) shareItems.get(i)).sortOrder);
            map.put("AppName", ((ShareAppInfo) shareItems.get(i)).appName);
            list.add(map);
        }
        // Keys and view ids pair by position: Icon goes to R.id.icon and AppName goes to
        // R.id.app_name.
        SimpleAdapter sim_adapter = new SimpleAdapter(mContext, list,
                R.layout.share_item_layout, new String[] { "Icon", "AppName" },
                new int[] { R.id.icon, R.id.app_name });
        shareContent.setAdapter(sim_adapter);
        // Clicks arrive as grid positions, which match shareItems indices because list was filled
        // in the same order.
        shareContent.setOnItemClickListener(new ShareItemClickListener(this));
    }

    private ArrayList buildShareItems() {
        ArrayList shareItems = new ArrayList();
        // Iterates ShareApp in declaration order, and that order becomes the order shown in the
        // grid.
        for (ShareApp app : ShareApp.values()) {
            // Don't show apps not installed.
            if (!isPackageInstalled(app.packageName)
                    && !Intent.ACTION_SEND.equals(app.packageName)) {
                continue;
            }
            ShareAppInfo info = new ShareAppInfo();
            info.sortOrder = app.appResId;
            info.appName = mContext.getResources().getString(app.appNameId);
            info.packageName = app.packageName;
            info.componentName = app.componentName;
            info.statistics = app.statistics;

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // There are three kinds of target. Entries with a componentName (both WEIXIN entries)
            // get an explicit activity, the others get a package restriction, and SYSTEM_SHARE
            // gets neither, which leaves the intent open to any app that handles ACTION_SEND.
            if (info.componentName != null) {
                intent.setComponent(new ComponentName(info.packageName, info.componentName));
            } else if (!Intent.ACTION_SEND.equals(info.packageName)){
                intent.setPackage(info.packageName);
            }
            
            // The text is shareText followed by the wrapped placeholder from WeatherShareUtils;
            // Java string concatenation turns a null shareText into the text null.
            intent.putExtra(Intent.EXTRA_TEXT, shareText + WeatherShareUtils.getWrappedPlaceholder());
            info.intent = intent;
            shareItems.add(info);
        }
        return shareItems;
    }
    
    public void show() {
        dialog.show();
    }

    /**
     * Each constant gives a package, an optional activity class, an icon drawable, a label string
     * and a statistics key, in that constructor order. WEIXIN_PENGYOUQUAN and WEIXIN share a
     * package and differ only by activity, and MESSAGE and SYSTEM_SHARE share msKey.
     */
    static enum ShareApp {
        WEIXIN_PENGYOUQUAN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", R.drawable.tencent_weixin_friend_icon, R.string.friend_circle, ActionStatKeys.wpKey),
        WEIXIN("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", R.drawable.tencent_weixin_icon, R.string.weixin, ActionStatKeys.wcKey),
        WEIBO("com.sina.weibo", null, R.drawable.xinlang_weibo_icon, R.string.sinaweibo, ActionStatKeys.swKey),
        TENCENT_WEIBO("com.tencent.WBlog", null, R.drawable.tencent_weibo_icon, R.string.tencent_weibo, ActionStatKeys.twKey),
        QQZONE("com.qzone", null, R.drawable.tencent_qqzone_icon, R.string.qq_zone, ActionStatKeys.qzKey),
        RENREN("com.renren.mobile.android", null, R.drawable.renren_icon, R.string.renren, ActionStatKeys.rrKey),
        MESSAGE("com.android.mms", null, R.drawable.message_icon, R.string.message, ActionStatKeys.msKey),
        MOBILEQQ("com.tencent.mobileqq", null, R.drawable.tencent_qq_icon, R.string.qq, ActionStatKeys.qqKey),
        SYSTEM_SHARE("android.intent.action.SEND", null, R.drawable.share_more, R.string.more, ActionStatKeys.msKey);
    
        int appNameId;
        int appResId;
        String componentName;
        String packageName;
        String statistics;

        private ShareApp(String packageName, String componentName, int appResId, int appNameId, String statistics) {
            this.packageName = packageName;
            this.componentName = componentName;
            this.appNameId = appNameId;
            this.appResId = appResId;
            this.statistics = statistics;
        }
    }

    public static enum ShareType {
            WEATHER,
            PREWARNING
        }
}
