/*
 * Collects dialog settings in an AlertParams object and then turns them into an AlertDialog. The
 * constructor wraps the caller's context in the resolved dialog style, and every resource-ID
 * overload reads its text from that wrapped context. The setters only write fields and return this
 * for chaining. Nothing reaches a dialog until create builds one on the wrapped context, lets
 * AlertParams.apply configure its controller, and then applies the title, cancel behavior and
 * listeners. Calling show is create followed by Dialog.show.
 */
package lorrotia.app;

import com.lorrotia.internal.app.AlertParams;

import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.DialogInterface.OnKeyListener;
import android.content.DialogInterface.OnMultiChoiceClickListener;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListAdapter;

public class AlertDialogBuilder {
	/**
	 * Holds every value the setters store; its context field is the themed wrapper made in the
	 * constructor.
	 */
	private final AlertParams params;
	/**
	 * Keeps the unresolved theme number so that create can pass the raw value to AlertDialog,
	 * whose constructor resolves it again and also checks for type 9.
	 */
	private int theme;

	public AlertDialogBuilder(Context context) {
		this(context, AlertDialog.resolveThemeId(context, 0));
	}

	public AlertDialogBuilder(Context context, int theme) {
		// resolveThemeId turns 0, or any unlisted small number, into the current theme's
		// alertDialogTheme, and turns 1 to 9 into a fixed style. For example, theme 9 wraps the
		// context in style R.style.Theme_Amigo_Dialog_Alert_FullScreen.
		params = new AlertParams(new ContextThemeWrapper(context,
				AlertDialog.resolveThemeId(
						context, theme)));
		this.theme = theme;
		// Only type 6 starts with useDefaultAlignment set to false, via
		// setInverseBackgroundForced; the other types leave that field untouched.
		if(theme == 6){
			setInverseBackgroundForced(false);
		}
	}

	public AlertDialogBuilder setTitle(int textResId) {
		params.title = params.context.getText(textResId);
		return this;
	}

	public AlertDialogBuilder setSingleChoiceItems(int itemsId,
			int checkedItem, OnClickListener listener) {
		params.items = params.context.getResources().getTextArray(itemsId);
		params.onItemClickListener = listener;
		params.checkedItem = checkedItem;
		// The choice-mode flags are only ever set to true, here and in the other choice setters,
		// and never cleared. A later setItems or setAdapter call therefore keeps single-choice
		// mode.
		params.isSingleChoice = true;
		return this;
	}

	public AlertDialogBuilder setPositiveButton(int textId,
			final OnClickListener listener) {
		params.positiveButtonText = params.context.getText(textId);
		params.positiveButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setPositiveButtonWithId(int id, CharSequence text,
			OnClickListener listener) {
		params.positiveButtonStyle = id;
		// Stores the style id first and then delegates, so the text and listener are written
		// exactly as setPositiveButton would write them.
		return setPositiveButton(text, listener);
	}

	public AlertDialogBuilder setMultiChoiceItems(int itemsId,
			boolean[] checkedItems, OnMultiChoiceClickListener listener) {
		params.items = params.context.getResources().getTextArray(itemsId);
		params.onMultiChoiceClickListener = listener;
		params.checkedItems = checkedItems;
		params.isMultiChoice = true;
		return this;
	}

	public AlertDialogBuilder setOnCancelListener(OnCancelListener onCancelListener) {
		params.onCancelListener = onCancelListener;
		return this;
	}

	public AlertDialogBuilder setOnDismissListener(OnDismissListener onDismissListener) {
		params.onDismissListener = onDismissListener;
		return this;
	}

	public AlertDialogBuilder setOnKeyListener(
			OnKeyListener onKeyListener) {
		params.onKeyListener = onKeyListener;
		return this;
	}

	public AlertDialogBuilder setCursorSingleChoice(Cursor cursor, int checkedItem,
			String labelColumn, OnClickListener listener) {
		// Only the cursor and the column names are recorded; nothing in this class reads the
		// cursor.
		params.cursor = cursor;
		params.onItemClickListener = listener;
		params.checkedItem = checkedItem;
		params.labelColumn = labelColumn;
		params.isSingleChoice = true;
		return this;
	}

	public AlertDialogBuilder setCursor(Cursor cursor,  final OnClickListener listener,
			String labelColumn) {
		params.cursor = cursor;
		params.labelColumn = labelColumn;
		params.onItemClickListener = listener;
		return this;
	}

	public AlertDialogBuilder setCursorMultiChoice(
			Cursor cursor,  String isCheckedColumn, String labelColumn,
			OnMultiChoiceClickListener listener) {
		params.cursor = cursor;
		params.onMultiChoiceClickListener = listener;
		params.checkedColumn = isCheckedColumn;
		params.labelColumn = labelColumn;
		params.isMultiChoice = true;
		return this;
	}

	public AlertDialogBuilder setIcon(Drawable icon) {
		params.icon = icon;
		return this;
	}

	public AlertDialogBuilder setView(
			View view) {
		params.view = view;
		params.viewSpacingSpecified = false;
		return this;
	}

	public AlertDialogBuilder setViewWithPadding(View view,
			int viewSpacingLeft, int viewSpacingTop, int viewSpacingRight,
			int viewSpacingBottom) {
		// Sets viewSpacingSpecified to true along with the four spacing values. setView
		// writes the same view field with the flag set to false, so whichever of the two runs last
		// decides.
		params.view = view;
		params.viewSpacingSpecified = true;
		params.viewSpacingLeft = viewSpacingLeft;
		params.viewSpacingTop = viewSpacingTop;
		params.viewSpacingRight = viewSpacingRight;
		params.viewSpacingBottom = viewSpacingBottom;
		return this;
	}

	public AlertDialogBuilder setOnItemSelectedListener(
			final OnItemSelectedListener listener) {
		params.onItemSelectedListener = listener;
		return this;
	}

	public AlertDialogBuilder setSingleChoiceAdapter(ListAdapter adapter,
			final int checkedItem, final OnClickListener listener) {
		params.adapter = adapter;
		params.onItemClickListener = listener;
		params.checkedItem = checkedItem;
		params.isSingleChoice = true;
		return this;
	}

	public AlertDialogBuilder setAdapter(ListAdapter adapter,final OnClickListener listener) {
		params.adapter = adapter;
		params.onItemClickListener = listener;
		return this;
	}

	public AlertDialogBuilder setInverseBackgroundForced(Boolean useDefaultAlignment) {
		params.useDefaultAlignment= useDefaultAlignment;
		return this;
	}

	public AlertDialogBuilder setInverseBackgroundForcedWithIcon(Boolean useDefaultAlignment, Drawable icon) {
		params.useDefaultAlignment= useDefaultAlignment;
		params.customBackground = icon;
		return this;
	}

	public AlertDialogBuilder setTitle(CharSequence title) {
		params.title = title;
		return this;
	}

	public AlertDialogBuilder setPositiveButton(CharSequence text,
			final OnClickListener listener) {
		params.positiveButtonText = text;
		params.positiveButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		params.cancelable = cancelable;
		return this;
	}

	public AlertDialogBuilder setSingleChoiceItems(
			CharSequence[] items, int checkedItem, OnClickListener listener) {
		params.items = items;
		params.onItemClickListener = listener;
		params.checkedItem = checkedItem;
		params.isSingleChoice = true;
		return this;
	}

	public AlertDialogBuilder setItems(CharSequence[] items,
			final OnClickListener listener) {
		params.items = items;
		params.onItemClickListener = listener;
		return this;
	}

	public AlertDialogBuilder setMultiChoiceItems(
			CharSequence[] items, boolean[] checkedItems, OnMultiChoiceClickListener listener) {
		params.items = items;
		params.onMultiChoiceClickListener = listener;
		params.checkedItems = checkedItems;
		params.isMultiChoice = true;
		return this;
	}

	public Context getContext() {
		return params.context;
	}

	public AlertDialog create() {
		// Context has already been wrapped with the appropriate theme.
		final AlertDialog dialog = new AlertDialog(params.context, theme,false);
		// AlertParams configures the controller first. The title and cancel flag are then set on
		// the dialog itself, and its setTitle pushes the title into the controller again.
		params.apply(dialog.alertController);
		dialog.setTitle(params.title);
		dialog.setCancelable(params.cancelable);

		// Touching outside dismisses the dialog only when it is cancelable. A non-cancelable
		// dialog keeps the outside-touch behavior its theme gives it.
		if (params.cancelable) {
			dialog.setCanceledOnTouchOutside(true);
		}

		// The cancel and dismiss listeners are set even when null, while the key listener is
		// installed only when one was given.
		dialog.setOnCancelListener(params.onCancelListener);
		dialog.setOnDismissListener(params.onDismissListener);

		if (params.onKeyListener != null) {
			dialog.setOnKeyListener(params.onKeyListener);
		}
		return dialog;
	}

	public AlertDialogBuilder setMessage(int textId) {
		params.message = params.context.getText(textId);
		return this;
	}
	
	 public AlertDialogBuilder setPositiveButtonWithIdInt(int id, int textId,
	   OnClickListener listener) {
	  params.positiveButtonStyle = id;
	  return setPositiveButton(textId, listener);
	 }

	public AlertDialogBuilder setNegativeButton(int textId, final OnClickListener listener) {
		params.negativeButtonText = params.context.getText(textId);
		params.negativeButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setNegativeButtonWithId(int id, CharSequence text,
			OnClickListener listener) {
		params.negativeButtonStyle = id;
		return setNegativeButtonText(text, listener);
	}

	public AlertDialogBuilder setCustomTitle(View customTitleView) {
		params.customTitleView = customTitleView;
		return this;
	}

	public AlertDialogBuilder setMessageText(CharSequence message) {
		params.message = message;
		return this;
	}

	public AlertDialogBuilder setNegativeButtonText(CharSequence text,
			final OnClickListener listener) {
		params.negativeButtonText = text;
		params.negativeButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setCheckable(boolean forceInverseBackground) {
		params.forceInverseBackground= forceInverseBackground;
		return this;
	}

	public AlertDialog show() {
		// Builds a new dialog on every call, so calling show twice opens two separate dialogs
		// configured from the same params.
		AlertDialog dialog = create();
		dialog.show();
		return dialog;
	}

	public AlertDialogBuilder setIconId(int resId) {
		params.iconId = resId;
		return this;
	}

	 public AlertDialogBuilder setNeutralButtonWithId(int id, int textId,
	   OnClickListener listener) {
	  params.neutralButtonStyle = id;
	  return setNeutralButton(textId, listener);
	 }
	 
	public AlertDialogBuilder setNeutralButton(int textId, final OnClickListener listener) {
		params.neutralButtonText = params.context.getText(textId);
		params.neutralButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setNeutralButtonText(CharSequence text,
			final OnClickListener listener) {
		params.neutralButtonText = text;
		params.neutralButtonListener = listener;
		return this;
	}

	public AlertDialogBuilder setRecyclable(boolean recycleOnMeasure) {
		params.recycleOnMeasure= recycleOnMeasure;
		return this;
	}

	public AlertDialogBuilder setIconAttribute(int attrId) {
		TypedValue out = new TypedValue();
		params.context.getTheme().resolveAttribute(attrId, out,
				true);
		// Resolves the attribute against the wrapped context's theme at call time and stores only
		// the resulting resource ID.
		params.iconId = out.resourceId;
		return this;
	}

	public AlertDialogBuilder setItemsByResource(int itemsId, final OnClickListener listener) {
		// Loads the text array from the themed context's resources. A plain item list leaves any
		// choice-mode flag set by an earlier call untouched.
		params.items = params.context.getResources().getTextArray(itemsId);
		params.onItemClickListener = listener;
		return this;
	}

	
	
}
