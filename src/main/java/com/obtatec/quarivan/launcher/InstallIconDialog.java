package com.obtatec.quarivan.launcher;

import lorrotia.widget.AmigoButton;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.utils.DisplayUtils;

/**
 * Dialog offering to install the icon apk. Every button, and any dismissal, sets mDialog to null.
 */
class InstallIconDialog {

    private static final String TAG = "Weather_InstallIconApkDialog";

    private Context mContext;

    /**
     * Null once the dialog has closed; the listeners below clear it.
     */
    Dialog mDialog;

    InstallIconDialog(Context c) {
        mContext = c;
        init();
    }

    private void init() {
        mDialog = new Dialog(mContext, R.style.quariVanDialog);

        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; the dialog's content view supplies the layout parameters.
        View inflaterView = inflater.inflate(R.layout.dialog_install_icon, null);
        ImageButton closeBtn = (ImageButton) inflaterView.findViewById(R.id.close_button);

        Drawable normalIcon = mContext.getResources().getDrawable(R.drawable.weather_install_close);

        closeBtn.setBackgroundDrawable(DisplayUtils.createStateDrawable(mContext, normalIcon));
        closeBtn.setOnClickListener(new CloseClickListener(this));
        mDialog.setOnDismissListener(new DialogDismissListener(this));

        AmigoButton nextTimeBtn = (AmigoButton) inflaterView.findViewById(R.id.next_time_button);
        nextTimeBtn.setOnClickListener(new DismissClickListener(this));
        AmigoButton installIconBtn = (AmigoButton) inflaterView.findViewById(R.id.install_icon_button);
        installIconBtn.setOnClickListener(new InstallClickListener(this));

        mDialog.setContentView(inflaterView);
    }

    void show() {
        // The width is set after show(), using the display width minus 20 dp. For example, 1080 px
        // at density 3 gives 1020 px.
        mDialog.show();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        lp.width = display.getWidth() - DisplayUtils.dip2px(mContext, 20.0f);
        mDialog.getWindow().setAttributes(lp);
    }
}
