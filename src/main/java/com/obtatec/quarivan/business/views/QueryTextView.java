/*
 * Provides an edit text that can show or hide the soft keyboard for itself. When the input method
 * commits a completion, it hides the keyboard, replaces the whole text with the completion, puts
 * the cursor at the end, and passes the completion's position to an optional listener.
 */
package com.obtatec.quarivan.business.views;

import lorrotia.widget.AmigoEditText;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.InputMethodManager;

public class QueryTextView extends AmigoEditText {
	
	private OnPositionListener positionListener;

	public QueryTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public QueryTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public QueryTextView(Context context) {
		super(context);
	}
	
	/**
	 * Looks the input method manager up from the view's context on every call; both callers skip
	 * the request when it comes back null.
	 */
	private InputMethodManager getInputMethodManager() {
		return (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
	}
	
	public void showInputMethod() {
		InputMethodManager imm = getInputMethodManager();
		if(imm != null) {
			imm.showSoftInput(this, 0);
		}
	}
	 
	public void hideInputMethod() {
		InputMethodManager imm = getInputMethodManager();
		if(imm != null) {
			// Hiding is keyed to this view's window token rather than to the view itself, unlike
			// showing.
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}
	
	public void setPositionListener(OnPositionListener listener) {
		this.positionListener = listener;
	}
	
	/**
	 * 文本框状态，true为全选，false则把光标移到末尾
	 * @param selAll 是否全选
	 */
	public void selectAllOrEnd(boolean selAll) {
		if (selAll) {
			selectAll();
		} else {
			setSelection(length());
		}
	}
	
	@Override
	public void onCommitCompletion(CompletionInfo completion) {
		hideInputMethod();
		replaceText(completion.getText());
		if(positionListener != null) {
			positionListener.onPosition(completion.getPosition());
		}
	}
	
	protected void replaceText(CharSequence text)
	{
		// special case: if there's input method composition in progress,
		// revert it now, blowing away the currently selected text
		clearComposingText();
		setText(text);
		// move the cursor at the end
		selectAllOrEnd(false);
	}
	
}
