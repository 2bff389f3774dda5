/*
 * Collects the settings for an Amigo alert dialog in public fields, and apply() copies them onto
 * an AmigoAlertController. apply sets the title or custom title, the message, the buttons and the
 * custom view, and it calls createListView only when items, a cursor or an adapter is present.
 * That method picks an adapter for plain, single-choice or multi-choice lists, wires the click
 * listeners to this object and the controller, and stores the list and adapter on the controller.
 * The list listeners keep reading these fields at click time, so this object stays shared with the
 * shown dialog.
 */
package com.lorrotia.internal.app;

import lorrotia.widget.ResourceHelper;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SimpleCursorAdapter;

/**
 * 参数等用来创建 alterdialog 控制器
 */
public class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public boolean cancelable;
    public int iconId = 0;
    public Drawable icon;
    public int titleId = 0;
    public CharSequence title;
    public View customTitleView;
    public CharSequence message;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public boolean forceInverseBackground;
    public CharSequence[] items;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onItemClickListener;
    public Cursor cursor;
    public String labelColumn;
    public String checkedColumn;
    public boolean isMultiChoice;
    /**
     * Indexed by row position; read by CheckedArrayAdapter and updated by
     * MultiChoiceItemClickListener on every click.
     */
    public boolean[] checkedItems;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener;
    public OnListInflatedListener onListInflatedListener;
    public DialogInterface.OnCancelListener onCancelListener;
    public DialogInterface.OnKeyListener onKeyListener;
    public DialogInterface.OnDismissListener onDismissListener;
    public View view;
    /**
     * The four spacing values are passed to setView only when viewSpacingSpecified is true.
     */
    public int viewSpacingLeft;
    public int viewSpacingTop;
    public int viewSpacingRight;
    public int viewSpacingBottom;
    public boolean viewSpacingSpecified;
    public boolean recycleOnMeasure;
    public AdapterView.OnItemSelectedListener onItemSelectedListener;
    public boolean useDefaultAlignment;
    public Drawable customBackground;
    /**
     * Applied to their buttons only when AmigoAlertController.useCustomButtonStyle is set; all
     * start at 0.
     */
    public int positiveButtonStyle, negativeButtonStyle, neutralButtonStyle;

    public AlertParams(Context context) {
        // Defaults: the dialog is cancelable, lists recycle on measure and default alignment is
        // applied.
        viewSpacingSpecified = false;
        recycleOnMeasure = true;
        useDefaultAlignment = true;
        customBackground = null;
        this.context = context;
        cancelable = true;
        inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    /**
     * 创建一个ListView在给定的AlertController.
     * 此方法将安装元素的列表，它可以以下设置：
     * <ul>
     * <li>Normal list (cursor is null)</li>
     * <li>Multi-choice list (isMultiChoice is true)</li>
     * <li>Single-choice list (isSingleChoice is true)</li>
     * </ul>
     * 使用适当的安装列表。
     *
     * @param dialog The AlertController to which the list should be installed.
     */
    private void createListView(final AmigoAlertController dialog) {
        // Inflated with no parent; the layout's root must be a RecycleListView or this cast throws
        // ClassCastException.
        final AmigoAlertController.RecycleListView listView = (AmigoAlertController.RecycleListView) inflater.inflate(dialog.listLayout, null);
        ListAdapter listAdapter;

        // Multi-choice lists ignore the adapter field and build a checked adapter over items or
        // the cursor.
        if (isMultiChoice) {
            if (cursor == null) {
                listAdapter = new CheckedArrayAdapter(this, context, dialog.multiChoiceItemLayout, ResourceHelper.getIdByName(context, "amigo_text1"), items, listView);
            } else {
                listAdapter = new CheckedCursorAdapter(this, context, cursor, false, listView, dialog);
            }
        } else {
            int layout = isSingleChoice ? dialog.singleChoiceItemLayout
                    : dialog.listItemLayout;
            if (cursor == null) {
                listAdapter = adapter != null ? adapter : new ArrayAdapter<CharSequence>(context, layout, ResourceHelper.getIdByName(context, "amigo_text1"), items);
            } else {
                // Maps the label column to the amigo_text1 view in the single-choice or plain row
                // layout.
                listAdapter = new SimpleCursorAdapter(context, layout, cursor, new String[]{labelColumn}, new int[]{ResourceHelper.getIdByName(context,
                        "amigo_text1")});
            }
        }

        // The callback sees the list before any listeners or choice mode are set on it.
        if (onListInflatedListener != null) {
            onListInflatedListener.onListInflated(listView);
        }
        // The adapter is stored on the controller rather than set on the list here.
        dialog.adapter = listAdapter;
        dialog.checkedItem = checkedItem;
        // A plain item click listener takes precedence; the multi-choice listener is installed
        // only when no item click listener is set.
        if (onItemClickListener != null) {
            listView.setOnItemClickListener(new ItemClickDismissListener(this, dialog));
        } else if (onMultiChoiceClickListener != null) {
            listView.setOnItemClickListener(new MultiChoiceItemClickListener(this, listView, dialog));
        }
        if (onItemSelectedListener != null) {
            listView.setOnItemSelectedListener(onItemSelectedListener);
        }
        // If both flags are set, single choice mode is used.
        if (isSingleChoice) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        } else if (isMultiChoice) {
            listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
        }
        listView.recycleOnMeasure = recycleOnMeasure;
        dialog.listView = listView;
    }

    /**
     * 将选择的AlertParams AmigoAlertController。这可以被用来覆盖
     * 一个 AmigoAlertController。
     *
     * @param dialog AmigoAlertController to be overwritten
     */
    public void apply(AmigoAlertController dialog) {
        if (customTitleView != null) { //自定义 title
            dialog.setCustomTitle(customTitleView);
        } else {
            if (title != null) {
                dialog.setTitle(title);
            }
            if (icon != null) {
                dialog.setIcon(icon);
            }
            if ((iconId >= 0)) {
                dialog.setIcon(iconId);
            }
            // titleId is applied after title, so a positive titleId replaces a title given as
            // text.
            if (titleId > 0) {
                dialog.setTitle(dialog.getString(titleId));
            }
        }
        if (message != null) {
            dialog.setMessage(message);
        }
        if (positiveButtonText != null) {
            // -1, -2 and -3 are the values of DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
            // BUTTON_NEUTRAL.
            dialog.setButton(-1, positiveButtonText,
                    positiveButtonListener, null);
        }
        if (negativeButtonText != null) {
            dialog.setButton(-2, negativeButtonText,
                    negativeButtonListener, null);
        }
        if (neutralButtonText != null) {
            dialog.setButton(-3, neutralButtonText,
                    neutralButtonListener, null);
        }
        if (forceInverseBackground) {
            dialog.setInverseBackgroundForced(true);
        }
        if ((items != null) || (cursor != null) || (adapter != null)) {
            createListView(dialog);
        }
        if (view != null) {
            if (viewSpacingSpecified) {
                dialog.setView(view, viewSpacingLeft,
                        viewSpacingTop, viewSpacingRight, viewSpacingBottom);
            } else {
                dialog.setView(view);
            }
        }

        if (useDefaultAlignment) {
            // Default alignment is turned off only when the custom button style is on and at least
            // one button has text; for example, with only positiveButtonText set and the custom
            // style on, setDefaultAlignment(false) is called.
            if (AmigoAlertController.useCustomButtonStyle && !((positiveButtonText == null)
                    && (negativeButtonText == null) && (neutralButtonText == null))) {
                dialog.setDefaultAlignment(false);
            } else {
                dialog.setDefaultAlignment(true);
            }
            // A custom background is applied only inside this branch, so it is ignored when
            // useDefaultAlignment is false.
            if (customBackground != null) {
                dialog.setCustomBackground(customBackground);
            }
        }
        if (AmigoAlertController.useCustomButtonStyle) {
            dialog.setButtonStyle(-1, positiveButtonStyle);
            dialog.setButtonStyle(-2, negativeButtonStyle);
            dialog.setButtonStyle(-3, neutralButtonStyle);
        }
    }

}
