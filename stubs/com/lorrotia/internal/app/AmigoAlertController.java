/*
 * Stand-in for the Amigo UI library's AmigoAlertController (the phone maker's library, served by
 * no registry): lays out an alert dialog from plain views, an icon and title, the message or a
 * list, a custom view and up to three buttons, and routes the button clicks (through
 * AlertButtonClickListener) to their listeners, then dismisses the dialog. The dialog is dark, as
 * its callers expect (they set their texts white): a dark panel, its own views in a dark theme.
 */
package com.lorrotia.internal.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import lorrotia.widget.AmigoButton;

public class AmigoAlertController {

    /** Off here: the buttons keep the dialog theme's look. */
    public static boolean useCustomButtonStyle = false;

    private static final int MSG_DISMISS_DIALOG = 1;

    private final Context context;
    final DialogInterface dialogInterface;
    private final Window window;
    final Handler handler;

    public int listLayout = R.layout.amigo_select_dialog;
    public int multiChoiceItemLayout = R.layout.amigo_select_dialog_multichoice;
    public int singleChoiceItemLayout = R.layout.amigo_select_dialog_singlechoice;
    public int listItemLayout = R.layout.amigo_select_dialog_item;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;

    AmigoButton positiveButton;
    AmigoButton negativeButton;
    AmigoButton neutralButton;
    Message positiveButtonMessage;
    Message negativeButtonMessage;
    Message neutralButtonMessage;
    View cancelView;

    private CharSequence title;
    private CharSequence message;
    private Drawable icon;
    private int iconId;
    private View customTitleView;
    private View view;
    private int spacingLeft, spacingTop, spacingRight, spacingBottom;
    private boolean spacingSpecified;
    private CharSequence positiveText, negativeText, neutralText;
    private final int[] buttonIndex = {0, 1, 2};
    private boolean cancelable = true;
    private boolean cancelableMode;
    private boolean autoDismiss;
    private boolean defaultAlignment = true;
    private Drawable customBackground;
    private TextView titleView;
    private TextView messageView;
    private ImageView iconView;
    private ScrollView scrollView;

    public AmigoAlertController(Context context, DialogInterface di, Window window) {
        this.context = new ContextThemeWrapper(context, android.R.style.Theme_Holo);
        this.dialogInterface = di;
        this.window = window;
        window.requestFeature(Window.FEATURE_NO_TITLE);
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        ((DialogInterface.OnClickListener) msg.obj).onClick(dialogInterface, msg.what);
                        break;
                    case MSG_DISMISS_DIALOG:
                        if (autoDismiss) {
                            ((DialogInterface) msg.obj).dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setCustomTitle(View customTitleView) {
        this.customTitleView = customTitleView;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
    }

    public void setView(View view) {
        this.view = view;
        spacingSpecified = false;
    }

    public void setView(View view, int left, int top, int right, int bottom) {
        this.view = view;
        spacingSpecified = true;
        spacingLeft = left;
        spacingTop = top;
        spacingRight = right;
        spacingBottom = bottom;
    }

    public void setCustomView(View view) {
        setView(view);
    }

    /** The listener, or else the message, is what a click on that button delivers. */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        if (msg == null && listener != null) {
            msg = handler.obtainMessage(whichButton, listener);
        }
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeButtonMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralButtonMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    public void setButtonIndex(int whichButton, int index) {
        buttonIndex[-1 - whichButton] = index;
    }

    public void setButtonStyle(int whichButton, int styleId) {
        AmigoButton button = getButton(whichButton);
        if (button != null && styleId != 0) {
            button.setTextAppearance(context, styleId);
        }
    }

    public AmigoButton getButton(int whichButton) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                return positiveButton;
            case DialogInterface.BUTTON_NEGATIVE:
                return negativeButton;
            case DialogInterface.BUTTON_NEUTRAL:
                return neutralButton;
            default:
                return null;
        }
    }

    public ListView getListView() {
        return listView;
    }

    public void setIcon(int resId) {
        iconId = resId;
        if (iconView != null) {
            if (resId > 0) {
                iconView.setImageResource(resId);
            }
            iconView.setVisibility(resId > 0 || icon != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setIconResource(int resId) {
        setIcon(resId);
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        if (iconView != null) {
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setInverseBackgroundForced(boolean forced) {
        if (forced) {
            window.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.BLACK));
        }
    }

    public void setDefaultAlignment(boolean alignment) {
        defaultAlignment = alignment;
    }

    public void setCustomBackground(Drawable background) {
        customBackground = background;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCancelableMode(boolean mode) {
        cancelableMode = mode;
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return scrollView != null && scrollView.executeKeyEvent(event);
    }

    /** Builds the dialog's views and puts them in its window. */
    public void installContent() {
        LinearLayout parent = new LinearLayout(context);
        parent.setId(R.id.amigo_parentPanel);
        parent.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(16);
        if (customBackground != null) {
            parent.setBackgroundDrawable(customBackground);
        } else {
            parent.setBackgroundColor(Color.DKGRAY);
        }

        LinearLayout top = new LinearLayout(context);
        top.setId(R.id.amigo_topPanel);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(pad, pad, pad, 0);
        if (customTitleView != null) {
            detach(customTitleView);
            top.addView(customTitleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            iconView = new ImageView(context);
            iconView.setId(R.id.amigo_alert_dialog_icon);
            top.addView(iconView, new LinearLayout.LayoutParams(dp(32), dp(32)));
            titleView = new TextView(context);
            titleView.setId(R.id.amigo_alertTitle);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            setTitle(title);
            if (icon != null) {
                setIcon(icon);
            } else {
                setIcon(iconId);
            }
            top.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
        cancelView = new ImageView(context);
        cancelView.setId(R.id.amigo_dialog_cancel_icon);
        ((ImageView) cancelView).setImageResource(R.drawable.amigo_cancel_light);
        cancelView.setOnClickListener(new AlertButtonClickListener(this));
        cancelView.setVisibility(cancelableMode && cancelable ? View.VISIBLE : View.GONE);
        if (cancelableMode && cancelable) {
            top.setVisibility(View.VISIBLE);
        }
        top.addView(cancelView, new LinearLayout.LayoutParams(dp(32), dp(32)));
        parent.addView(top);

        FrameLayout content = new FrameLayout(context);
        content.setId(R.id.amigo_contentPanel);
        if (listView != null) {
            detach(listView);
            content.addView(listView);
            if (adapter != null) {
                listView.setAdapter(adapter);
                if (checkedItem > -1) {
                    listView.setItemChecked(checkedItem, true);
                    listView.setSelection(checkedItem);
                }
            }
        } else {
            scrollView = new ScrollView(context);
            scrollView.setId(R.id.amigo_scrollView);
            messageView = new TextView(context);
            messageView.setId(R.id.amigo_message);
            messageView.setPadding(pad, pad, pad, pad);
            scrollView.addView(messageView);
            content.addView(scrollView);
            setMessage(message);
            content.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
        parent.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        if (view != null) {
            FrameLayout custom = new FrameLayout(context);
            custom.setId(R.id.amigo_customPanel);
            FrameLayout inner = new FrameLayout(context);
            inner.setId(R.id.amigo_custom);
            if (spacingSpecified) {
                inner.setPadding(spacingLeft, spacingTop, spacingRight, spacingBottom);
            }
            detach(view);
            inner.addView(view);
            custom.addView(inner);
            parent.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setId(R.id.amigo_buttonPanel);
        buttons.setGravity(defaultAlignment ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        AlertButtonClickListener click = new AlertButtonClickListener(this);
        AmigoButton[] slots = new AmigoButton[3];
        positiveButton = makeButton(R.id.amigo_button1, positiveText, click);
        negativeButton = makeButton(R.id.amigo_button2, negativeText, click);
        neutralButton = makeButton(R.id.amigo_button3, neutralText, click);
        AmigoButton[] order = {positiveButton, negativeButton, neutralButton};
        for (int i = 0; i < 3; i++) {
            int at = buttonIndex[i];
            if (at < 0 || at > 2 || slots[at] != null) {
                at = firstFree(slots);
            }
            slots[at] = order[i];
        }
        for (int i = 2; i >= 0; i--) {
            buttons.addView(slots[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        buttons.setVisibility(positiveText == null && negativeText == null && neutralText == null
                ? View.GONE : View.VISIBLE);
        parent.addView(buttons);
        window.setContentView(parent);
    }

    private static int firstFree(Object[] slots) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                return i;
            }
        }
        return 0;
    }

    private AmigoButton makeButton(int id, CharSequence text, View.OnClickListener click) {
        AmigoButton button = new AmigoButton(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(click);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return button;
    }

    private static void detach(View v) {
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }

    private int dp(int v) {
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }

    /** The list that AlertParams inflates from listLayout. */
    public static class RecycleListView extends ListView {
        public boolean recycleOnMeasure = true;

        public RecycleListView(Context context) {
            super(context);
        }

        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
