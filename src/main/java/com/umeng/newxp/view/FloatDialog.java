/*
 * Full-screen translucent dialog that lays out one view per tab from the given TabIndicator inside
 * a SwipeView. Each tab is sized from the default display and dismisses the dialog when clicked.
 * showAt opens the dialog on a chosen page. A static showing flag, shared by every FloatDialog,
 * keeps another one from opening until dismiss clears it.
 */
package com.umeng.newxp.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.umeng.common.ufp.ResourceHelper;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.view.widget.SwipeView;

public class FloatDialog extends Dialog {
    SwipeView swipeView;
    TabIndicator adapter;
    Context context;
    View contentView;
    private static boolean showing = false;

    public FloatDialog(Context context, final TabIndicator adapter) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        {
            // The window is stretched to fill the screen in both directions and centered before
            // any content is set.
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.height = WindowManager.LayoutParams.MATCH_PARENT;
            attr.width = WindowManager.LayoutParams.MATCH_PARENT;
            attr.gravity = Gravity.CENTER;
            getWindow().setAttributes(attr);
        }
        this.adapter = adapter;
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(LayoutIds.floatDialog(this.context), null);
        swipeView = (SwipeView) contentView.findViewById(ViewIds.swipeView(this.context));
        WindowManager manager = (WindowManager) this.context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        DialogDismissListener listener = new DialogDismissListener(this);

        for (int i = 0; i < this.adapter.getTabCount(); i++) {
            // Each tab receives the display's width and height in pixels, along with its index.
            View tabView = this.adapter.createTabView(this.context,display.getWidth(),display.getHeight() ,i);
            swipeView.addView(tabView);
            tabView.setOnClickListener(listener);
        }

        getWindow().setContentView(contentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT));
        // The animation style is looked up by name at runtime through ResourceLoader.
        getWindow().getAttributes().windowAnimations = ResourceHelper.getInstance(this.context)
                .getStyle("umeng_xp_dialog_animations");
    }

    public void showAt(int position) {
        // While any FloatDialog is showing, this call does nothing and the page is not changed.
        if(!showing) {
            swipeView.showPage(position);
            showing = true;
            super.show();
        }
    }
    
    @Override
    public void dismiss() {
    	super.dismiss();
    	// The flag is cleared after the base dismiss, so showAt can open a dialog again.
    	showing = false;
    }
}
