/*
 * Builds the upgrade prompt from an inflated layout. Its scrollable text gives the installed
 * version, the new version name and the release notes, and an optional do-not-show checkbox sits
 * below. The cancel, confirm, dismiss and checkbox listeners all receive this instance, and
 * dismissDialog is the shared exit path. A dismissal resets UpgradeManager state when the checkbox
 * was shown. It saves the version code as hidden only when notShowAgain is true and confirmed was
 * set beforehand.
 */
package com.obtatec.quarivan.framework.upgrade;

import lorrotia.app.am;
import lorrotia.app.b;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.business.views.CustomCheckBox;
import com.obtatec.quarivan.data.PreferenceStorage;
import com.obtatec.framework.device.PackageUtils;

final class UpgradeTipsDialog {
    private am dialog;
    AppVersionInfo appVersion;
    Context context;
    boolean confirmed;
    private boolean showCheckbox;

    public UpgradeTipsDialog(Context context, AppVersionInfo info,
            boolean showCheckbox) {
        this.appVersion = info;
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(2130903269, null);
        TextView text = (TextView) view.findViewById(R.id.upgrade_desc);
        MovementMethod method = ScrollingMovementMethod.getInstance();
        text.setMovementMethod(method);
        String appVersion = PackageUtils.getAppVersion();
        // Drops one leading "v", e.g. "v5.1.0" becomes "5.1.0"; other strings pass unchanged.
        if (appVersion.startsWith("v")) {
            appVersion = appVersion.substring(1, appVersion.length());
        }
        Resources res = this.context.getResources();
        StringBuffer desc = new StringBuffer(res.getString(
                2131296682, appVersion));
        // StringBuffer.append returns the same buffer, so append and desc both hold installed
        // version, new version and release note in that order.
        StringBuffer append = desc.append(res.getString(
                2131296683, info.versionName));
        append.append(info.releaseNote);
        text.setText(desc.toString());
        text.setTextColor(Color.WHITE);
        CustomCheckBox checkBox = (CustomCheckBox) view
                .findViewById(R.id.do_not_show_checkbox);
        if (showCheckbox) {
            checkBox.setVisibility(View.VISIBLE);
            // Each new dialog starts with the box unchecked.
            checkBox.setChecked(false);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
        } else {
            checkBox.setVisibility(View.GONE);
        }
        int versionTitle = 2131296580;
        int cancelText = 2131296360;
        int okText = 2131296582;
        b builder = new b(context);
        builder.a(versionTitle);
        builder.b(view);
        DialogClickListener cancelListener = new DialogClickListener(this);
        builder.b(cancelText, cancelListener);
        DownloadConfirmListener confirmListener = new DownloadConfirmListener(
                this);
        builder.a(okText, confirmListener);
        DialogDismissListener dismissListener = new DialogDismissListener(this);
        builder.a(dismissListener);
        dialog = builder.b();
        // Touching outside does not cancel, so closing goes through the button and dismiss
        // listeners.
        dialog.setCanceledOnTouchOutside(false);
        // Stored last; dismissDialog reads it to decide whether to reset UpgradeManager.
        this.showCheckbox = showCheckbox;
    }

    /**
     * Dismisses at most once, because dialog is nulled afterwards; show must therefore be called
     * before this, or it throws NullPointerException.
     */
    final void dismissDialog(boolean notShowAgain) {
        if (showCheckbox) {
            UpgradeManager.getInstance().resetState();
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (notShowAgain && confirmed) {
            PreferenceStorage config = AppRuntime.getInstance().getConfig();
            config.setNotShowUpgradeTips(appVersion.versionCode);
        }
    }

    public void show() {
        dialog.show();
    }
}
