/*
 * Wraps the platform Dialog around an AmigoAlertController that builds and drives the dialog's
 * content. Almost every setter here forwards to the controller, and onCreate asks the controller
 * to install the content. Theme numbers 1 to 9 are first mapped to style resources by
 * resolveThemeId, which AlertDialogBuilder also uses. Key events reach the controller before the
 * Dialog's own handling, and window focus changes are passed on to an optional listener.
 */
package lorrotia.app;

import lorrotia.widget.AmigoButton;
import lorrotia.widget.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.lorrotia.internal.app.AmigoAlertController;

public class AlertDialog extends am implements DialogInterface {
	public final static int THEME_TYPE_1 = 1;
	public final static int THEME_TYPE_2 = 2;
	public final static int THEME_TYPE_3 = 3;
	public final static int THEME_TYPE_4 = 4;
	public final static int THEME_TYPE_5 = 5;
	public final static int THEME_TYPE_6 = 6;
	public final static int THEME_TYPE_7 = 7;
	public final static int THEME_TYPE_8 = 8;
	public final static int THEME_TYPE_9 = 9;
	
	/**
	 * This field is package-visible so AlertDialogBuilder.create can apply its collected
	 * parameters to it directly.
	 */
	AmigoAlertController alertController;
	private FocusListener focusListener;
	 /**
	  * Captured from getContext so that setIconAttribute resolves attributes against the dialog's
	  * themed context.
	  */
	 private Context context;

	protected AlertDialog(Context context) {
		this(context, resolveThemeId(context, 0), true);
	}

	protected AlertDialog(Context context, int theme) {
		this(context,theme,true);
	}

	/**
	 * Passes the resolved style to super but tests the raw theme argument. Only 9 makes the
	 * controller non-cancelable and centers the window; every other value anchors the window to
	 * the bottom. For example, theme 9 resolves to R.style.Theme_Amigo_Dialog_Alert_FullScreen
	 * and is centered, while theme 3 resolves to R.style.Theme_Amigo_Light_Dialog_Alert and sits
	 * at the bottom.
	 */
	AlertDialog(Context context, int theme,boolean createContentView) {
		super(context, resolveThemeId(context, theme));
		alertController = new AmigoAlertController(getContext(), this,
				getWindow());
		this.context = getContext();
        if (theme == THEME_TYPE_9) {
            alertController.setCancelable(false);
            getWindow().setGravity(Gravity.CENTER);
        } else {
            getWindow().setGravity(Gravity.BOTTOM);
        }
		alertController.setAutoDismiss(true);
	}

	protected AlertDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, resolveThemeId(context, 0));
		alertController = new AmigoAlertController(context, this,
				getWindow());
		this.context = getContext();
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
	}

	/**
	 * Maps the built-in theme types to dialog style resources; other values
	 * below 0x01000000 fall back to the theme's alertDialogTheme.
	 */
	static int resolveThemeId(Context context, int theme) {
		if(theme == THEME_TYPE_1 || theme == THEME_TYPE_2
				||theme == THEME_TYPE_3 ||theme == THEME_TYPE_4
				||theme == THEME_TYPE_5 ||theme == THEME_TYPE_6){
			return R.style.Theme_Amigo_Light_Dialog_Alert;
		}else if(theme == THEME_TYPE_9){
			return R.style.Theme_Amigo_Dialog_Alert_FullScreen;
		}else if(theme == THEME_TYPE_7 || theme == THEME_TYPE_8){
			return R.style.Theme_Amigo_Light_Dialog_Alert;
		}
		// Any value below 0x01000000 that is not one of the nine types, including the 0 passed by
		// the default constructors, is replaced by the current theme's alertDialogTheme resource.
		// Larger values pass through unchanged as style IDs.
		if (theme < 16777216) {
			TypedValue outValue = new TypedValue();
			context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme,
					outValue, true);
			theme= outValue.resourceId;
		}

		return theme;
    
	}
	
	/**
	 * Records the button's index in the controller before setting its text and listener, so the
	 * index is already in place when the button is configured.
	 */
	public void setButtonWithIndex(int whichButton, int index,CharSequence text,
			DialogInterface.OnClickListener listener) {
		alertController.setButtonIndex(whichButton, index);
		setButton(whichButton, text, listener);
	}

	/**
	 * The listener and the Message are alternatives: this path passes a null Message, and the
	 * Message variants pass a null listener.
	 */
	public void setButton(int whichButton, CharSequence text,
			OnClickListener listener) {
		alertController.setButton(whichButton, text, listener,null);
	}

	public void setButtonMessage(int whichButton, CharSequence text,
			Message msg) {
		alertController.setButton(whichButton, text, null, msg);
	}

	public void setFocusListener(FocusListener focusListener) {
		this.focusListener = focusListener;
	}

	public void setCustomTitle(View customTitle) {
		alertController.setCustomTitle(customTitle);
	}

	public void setView(View view, int viewSpacingLeft, int viewSpacingTop,
			int viewSpacingRight, int viewSpacingBottom) {
		alertController.setView(view, viewSpacingLeft, viewSpacingTop,
				viewSpacingRight, viewSpacingBottom);
	}

	public void setMessage(CharSequence message) {
		alertController.setMessage(message);
	}

	public void setPositiveButton(CharSequence text,
			OnClickListener listener) {
		setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
	}

	public void setPositiveButtonMessage(CharSequence text,
			Message msg) {
		setButtonMessage(DialogInterface.BUTTON_POSITIVE, text, msg);
	}

	public void setCustomView(View view) {
		alertController.setCustomView(view);
	}

	public void setNegativeButton(CharSequence text,
			OnClickListener listener) {
		setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
	}

	public void setNegativeButtonMessage(CharSequence text,
			Message msg) {
		setButtonMessage(DialogInterface.BUTTON_NEGATIVE, text, msg);
	}

	public void setCancelableMode(boolean cancelable) {
		alertController.setCancelableMode(cancelable);
	}

	public void setIcon(Drawable icon) {
		alertController.setIcon(icon);
	}
	
	public void setNeutralButton(CharSequence text,
			OnClickListener listener) {
		setButton(DialogInterface.BUTTON_NEUTRAL, text, listener);
	}

	public void setNeutralButtonMessage(CharSequence text,
			Message msg) {
		setButtonMessage(DialogInterface.BUTTON_NEUTRAL, text, msg);
	}

	public ListView getListView() {
		return alertController.getListView();
	}
	
	public FocusListener getFocusListener() {
		return focusListener;
	}

	public AmigoButton getButton(int whichButton) {
		return alertController.getButton(whichButton);
	}

	public void setIconResource(int resId) {
		alertController.setIconResource(resId);
	}

	/**
	 * Resolves the attribute in the dialog's theme and hands the resulting resource ID to the same
	 * controller call that setIconResource uses.
	 */
	public void setIconAttribute(int attrId) {
		TypedValue out = new TypedValue();
		context.getTheme().resolveAttribute(attrId, out, true);
		alertController.setIconResource(out.resourceId);
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Auto-dismiss is switched on here again, so it is on whichever constructor built the
        // dialog.
        alertController.setAutoDismiss(true);
		alertController.installContent();
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The controller gets the first chance at each key. Only when it returns false does the
		// Dialog's default handling run.
		if (alertController.onKeyDown(keyCode, event))
			return true;
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (alertController.onKeyUp(keyCode, event))
			return true;
		return super.onKeyUp(keyCode, event);
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The listener is optional and is called after the Dialog has processed the focus change.
		if (focusListener != null) {
			focusListener.onFocusChanged(hasFocus);
		}
	}
	
	@Override
	public void setCancelable(boolean cancelable) {
		// Only false is forwarded to the controller. Passing true updates the Dialog alone and
		// leaves any earlier false in the controller.
		if(!cancelable)
			alertController.setCancelable(false);
		super.setCancelable(cancelable);
	}
	
	@Override
	public void setTitle(CharSequence title) {
		// Sets both the window title and the controller's title, so the two stay in step.
		super.setTitle(title);
		alertController.setTitle(title);
	}

}
