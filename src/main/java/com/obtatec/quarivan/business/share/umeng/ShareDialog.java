/*
 * Builds a dialog with a grid of share targets and sends each tap to a share method for one
 * platform. The constructor turns ShareApp entries into ShareItems. init then inflates the layout
 * and fills a SimpleAdapter with one map per item. It attaches ShareItemClickListener and queues
 * PathLoadTask to fill mPath from the future. Each shareTo method builds content from shareText
 * plus WeatherShareUtils.getWrappedPlaceholder(), adds the image when mPath is set, passes it to
 * shareController.c, and ends in shareWithMedia. Callers construct the dialog and then call
 * show().
 */
package com.obtatec.quarivan.business.share.umeng;

import lorrotia.app.q;
import lorrotia.app.r;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.stats.ShareConstants;
import com.obtatec.quarivan.framework.utils.WeatherShareUtils;
import com.obtatec.framework.executor.SingleThreadExecutor;
import com.obtatec.framework.log.Logger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.SocialService;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.SmsShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QQSsoHandler;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.RenrenSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.SmsHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.share.WeiXinShareController;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Future;

public class ShareDialog {
    private static final String TAG = "ShareDialog";
    Context mContext;
    q dialog;

    /**
     * Obtained once per dialog from k.mp with the shared entity name; every share method below
     * goes through this same instance.
     */
    SocialService shareController = UMServiceFactory.getUMSocialService(ShareConfig.UMENG_ENTITY_NAME);

    View mView;

    /**
     * Source of the image path; it is read only by PathLoadTask, on the executor thread.
     */
    Future pathFuture;
    /**
     * Stays null until PathLoadTask stores the future's result; every share method checks it, so a
     * tap before that shares without an image.
     */
    String mPath;

    /**
     * Built once in the constructor in ShareApp declaration order, which is also the grid order.
     */
    private final ArrayList shareApps;
    private String shareText;
    /**
     * Set by ShareItemClickListener before it calls a share method; ShareResultListener copies it
     * when it is constructed, for its toast.
     */
    String selectedAppName;

    public ShareDialog(Context context, String text, Future path, View view) {
        Logger.v(TAG, "shareText = " + text);
        mContext = context;
        shareText = text;
        mView = view;
        // shareApps and pathFuture are assigned before init because init reads shareApps and hands
        // this dialog to PathLoadTask, which reads pathFuture.
        shareApps = loadShareApps();
        pathFuture = path;
        init();
    }

    /**
     * A new ShareResultListener is made on each call, so it captures whatever selectedAppName
     * holds at that moment.
     */
    private void shareWithMedia(SHARE_MEDIA media) {
        shareController.getConfig().closeToast();
        shareController.shareToPlatform(mContext, media,
                new ShareResultListener(this));
    }

    final void shareViaSystem(String path) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        if (path != null) {
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
        }
        intent.putExtra("android.intent.extra.TEXT", shareText
                + WeatherShareUtils.getWrappedPlaceholder());
        mContext.startActivity(Intent.createChooser(intent,
                mContext.getText(R.string.share_dialog_title)));
    }

    /**
     * Runs once from the constructor, so the dialog, adapter and click listener all exist before
     * show() can be called.
     */
    private void init() {
        LinearLayout root = (LinearLayout) LayoutInflater.from(mContext).inflate(
                R.layout.gionee_share_dialog, null);

        GridView gridView = (GridView) root.findViewById(R.id.gionee_share_dialog_grid);

        r builder = new r(mContext);
        builder.l(R.string.share_dialog_title).f(root);
        dialog = builder.dk();

        // Each map binds "Icon" and "AppName" to the item's image and text views; "statistics" is
        // not displayed but travels with the row for the click listener to log.
        ArrayList listItems = new ArrayList();
        int len = shareApps.size();
        for (int i = 0; i < len; i++) {
            HashMap map = new HashMap();
            map.put("Icon", ((ShareItem) shareApps.get(i)).iconResId);
            map.put("AppName", ((ShareItem) shareApps.get(i)).appName);
            map.put("statistics", ((ShareItem) shareApps.get(i)).statistics);
            listItems.add(map);
        }

        SimpleAdapter adapter = new SimpleAdapter(mContext, listItems,
                R.layout.gionee_share_dialog_item, new String[] { "Icon",
                        "AppName" }, new int[] {
                        R.id.gionee_gridview_item_image, R.id.gionee_gridview_item_text });

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(this));

        // The shared image path is resolved in the background from the future
        if (mPath == null) {
            // The constructor never sets mPath first, so this task is always queued here, and the
            // dialog may be shown and tapped before it finishes.
            SingleThreadExecutor.execute(new PathLoadTask(this));
        }
    }

    /**
     * Copies the icon id and statistics key from each enum entry as they are, and resolves only
     * the name id to a string through the context's resources.
     */
    private ArrayList loadShareApps() {
        ArrayList shareApps = new ArrayList();
        for (ShareApp item : ShareApp.values()) {
            ShareItem shareItem = new ShareItem();
            shareItem.iconResId = item.appResId;
            shareItem.appName = mContext.getResources().getString(item.appNameId);
            shareItem.statistics = item.statistics;
            shareApps.add(shareItem);
        }
        return shareApps;
    }

    /**
     * The credential pair is chosen by comparing the running package name. If an image is
     * available it becomes the only content; otherwise only the text is set, unlike QQ and Weibo,
     * which send text alongside the image.
     */
    final void shareToWeixin() {
        WeiXinShareController wxController;
        // The main package and other builds use different WeChat credentials
        if (mContext.getApplicationInfo().packageName.equals("com.obtatec.quarivan")) {
            wxController = new WeiXinShareController(mContext, ShareConfig.WEIXIN_APP_ID_MAIN,
                    ShareConfig.WEIXIN_APP_SECRET_MAIN);
        } else {
            wxController = new WeiXinShareController(mContext, ShareConfig.WEIXIN_APP_ID_ALT,
                    ShareConfig.WEIXIN_APP_SECRET_ALT);
        }
        wxController.addToSocialSDK();
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        if (mPath != null) {
            weixinContent.setShareImage(new UMImage(mContext, mPath));
        } else {
            weixinContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        }
        shareController.setShareMedia(weixinContent);
        shareWithMedia(SHARE_MEDIA.WEIXIN);
    }

    /**
     * Same flow as shareToWeixin except that wxController.cW(true) is called before abk and the
     * content type is CircleShareContent.
     */
    final void shareToWeixinCircle() {
        WeiXinShareController wxController;
        if (mContext.getApplicationInfo().packageName.equals("com.obtatec.quarivan")) {
            wxController = new WeiXinShareController(mContext, ShareConfig.WEIXIN_APP_ID_MAIN,
                    ShareConfig.WEIXIN_APP_SECRET_MAIN);
        } else {
            wxController = new WeiXinShareController(mContext, ShareConfig.WEIXIN_APP_ID_ALT,
                    ShareConfig.WEIXIN_APP_SECRET_ALT);
        }
        wxController.setToCircle(true);
        wxController.addToSocialSDK();
        CircleShareContent circleContent = new CircleShareContent();
        if (mPath != null) {
            circleContent.setShareImage(new UMImage(mContext, mPath));
        } else {
            circleContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        }
        shareController.setShareMedia(circleContent);
        shareWithMedia(SHARE_MEDIA.WEIXIN_CIRCLE);
    }

    /**
     * mContext is cast to Activity here, so a dialog built with a non-Activity context throws
     * ClassCastException on this tap. The text is always set and the image is added when present.
     */
    final void shareToQQ() {
        new QQSsoHandler((Activity) mContext, ShareConfig.QQ_APP_ID, ShareConfig.QQ_APP_KEY)
                .addToSocialSDK();
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        if (mPath != null) {
            qqShareContent.setShareImage(new UMImage(mContext, mPath));
        }
        shareController.setShareMedia(qqShareContent);
        shareWithMedia(SHARE_MEDIA.QQ);
    }

    /**
     * Same shape as shareToQQ, using com.umeng.socialize.b.b_2 with the same QQ id and key.
     */
    final void shareToQZone() {
        new QZoneSsoHandler((Activity) mContext, ShareConfig.QQ_APP_ID, ShareConfig.QQ_APP_KEY)
                .addToSocialSDK();
        QZoneShareContent qzoneContent = new QZoneShareContent();
        qzoneContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        if (mPath != null) {
            qzoneContent.setShareImage(new UMImage(mContext, mPath));
        }
        shareController.setShareMedia(qzoneContent);
        shareWithMedia(SHARE_MEDIA.QZONE);
    }

    /**
     * A new p is passed to shareController.ZT().a only when com.umeng.socialize.utils.k.f returns
     * false for TENCENT; in either case the content is then built and shared.
     */
    final void shareToTencentWeibo() {
        if (!OauthHelper.isAuthenticated(mContext, SHARE_MEDIA.TENCENT)) {
            shareController.getConfig().setSsoHandler(new TencentWBSsoHandler());
            Logger.v(TAG, "shareToTencentWeibo~~~~~~isAuthenticated");
        }
        TencentWbShareContent tencentContent = new TencentWbShareContent();
        tencentContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        if (mPath != null) {
            tencentContent.setShareImage(new UMImage(mContext, mPath));
        }
        shareController.setShareMedia(tencentContent);
        shareWithMedia(SHARE_MEDIA.TENCENT);
    }

    /**
     * Gated on utils.k.f for SINA like Tencent, but it also passes the Sina callback address to
     * ZT().mc.
     */
    final void shareToSinaWeibo() {
        if (!OauthHelper.isAuthenticated(mContext, SHARE_MEDIA.SINA)) {
            shareController.getConfig().setSsoHandler(new SinaSsoHandler());
            shareController.getConfig().setSinaCallbackUrl(ShareConfig.SINA_CALLBACK_URL);
            Logger.v(TAG, "shareToSinaWeibo~~~~~~isAuthenticated");
        }
        SinaShareContent sinaContent = new SinaShareContent();
        sinaContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        if (mPath != null) {
            sinaContent.setShareImage(new UMImage(mContext, mPath));
        }
        shareController.setShareMedia(sinaContent);
        shareWithMedia(SHARE_MEDIA.SINA);
    }

    /**
     * Same gating as the other Weibo paths, registering an i built from the three Renren config
     * values.
     */
    final void shareToRenren() {
        if (!OauthHelper.isAuthenticated(mContext, SHARE_MEDIA.RENREN)) {
            RenrenSsoHandler renrenHandler = new RenrenSsoHandler(mContext,
                    ShareConfig.RENREN_APP_ID, ShareConfig.RENREN_API_KEY,
                    ShareConfig.RENREN_SECRET_KEY);
            shareController.getConfig().setSsoHandler(renrenHandler);
            Logger.v(TAG, "shareToRenren~~~~~~isAuthenticated");
        }
        RenrenShareContent renrenContent = new RenrenShareContent();
        renrenContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        if (mPath != null) {
            renrenContent.setShareImage(new UMImage(mContext, mPath));
        }
        shareController.setShareMedia(renrenContent);
        shareWithMedia(SHARE_MEDIA.RENREN);
    }

    /**
     * The image is attached before the text. ZT().cK(false) is called just before sharing, and
     * ShareResultListener drops SMS results, so this path never shows a toast.
     */
    final void shareBySms() {
        new SmsHandler().addToSocialSDK();
        SmsShareContent smsContent = new SmsShareContent();
        if (mPath != null) {
            smsContent.setShareImage(new UMImage(mContext, mPath));
        }
        smsContent.setShareContent(shareText + WeatherShareUtils.getWrappedPlaceholder());
        shareController.setShareMedia(smsContent);
        shareController.getConfig().setDefaultShareLocation(false);
        shareWithMedia(SHARE_MEDIA.SMS);
    }

    /**
     * The dialog was already built in init, so this can be called right after construction.
     */
    public void show() {
        dialog.show();
    }

    /*
     * Lists the fixed share targets that ShareDialog shows, each holding an icon resource id, a name
     * string id and a statistics key. Declaration order is the grid order. MESSAGE and SYSTEM_SHARE
     * carry the same statistics key, so taps on either log the same value.
     */
    enum ShareApp {
        WEIXIN_PENGYOUQUAN(R.drawable.umeng_socialize_wxcircle, R.string.friend_circle, ShareConstants.PENGYOUQUAN_KEY),
        WEIXIN(R.drawable.umeng_socialize_wechat, R.string.weixin, ShareConstants.WECHAT_KEY),
        WEIBO(R.drawable.umeng_socialize_sina_on, R.string.sinaweibo, ShareConstants.SINA_WEIBO_KEY),
        TENCENT_WEIBO(R.drawable.umeng_socialize_tencent, R.string.tencent_weibo, ShareConstants.TENCENT_WEIBO_KEY),
        QQZONE(R.drawable.umeng_socialize_qq_on, R.string.qq_zone, ShareConstants.QQ_ZONE_KEY),
        RENREN(R.drawable.umeng_socialize_renren_on, R.string.renren, ShareConstants.RENREN_KEY),
        MESSAGE(R.drawable.gn_share_icon_message, R.string.message, ShareConstants.MESSAGE_KEY),
        MOBILEQQ(R.drawable.umeng_socialize_mobileqq_on, R.string.qq, ShareConstants.QQ_KEY),
        SYSTEM_SHARE(R.drawable.gn_share_icon_more, R.string.more, ShareConstants.MESSAGE_KEY);
    
        ShareApp(int appResId, int appNameId, String statistics) {
            this.appResId = appResId;
            this.appNameId = appNameId;
            this.statistics = statistics;
        }

        int appResId;
        int appNameId;
        String statistics;
    }
}
