/*
 * Positions an edit popup at the caret or the selection. updateCursorPosition turns the selection
 * into screen coordinates and stores them in cursorX, cursorY and lineHeight. showToolbar and
 * showToolbarAlternate then pass those fields to showPopup or updatePopup, together with whether a
 * range is selected. Subclasses supply the click listener through createClickListener.
 * createButton gives each button that shared listener, so a subclass must have the listener ready
 * before initButtons runs.
 */
package lorrotia.widget;

import android.text.Layout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

abstract class TextToolbarBase extends EditPopupBase {
  protected static final int PASTE_LABEL_ID = R.string.amigo_text_paste;
  protected static final int PASTE_ID = android.R.id.paste;
  protected TextView pasteView;
  private int cursorX;
  private int cursorY;
  private int lineHeight;
  protected AmigoEditText editText;
  
  TextToolbarBase(AmigoEditText textView) {
    super(textView);
    editText = textView;
  }
  
  /**
   * Fills cursorX and cursorY in screen pixels using the line that holds the selection start. If
   * the text has no layout yet, the three fields keep their previous values, which start at 0.
   */
  private void updateCursorPosition() {
    int[] loc = new int[2];
    editText.getLocationOnScreen(loc);
    int startX;
    int endX;
    int selectionStart = editText.getSelectionStart();
    int selectionEnd = editText.getSelectionEnd();
    Layout layout = editText.getLayout();
    if (layout != null) {
      int line = layout.getLineForOffset(selectionStart);
      int lineTop = layout.getLineTop(line);
      int lineBottom = layout.getLineBottom(line);
      lineHeight = lineBottom - lineTop;
      // This is the vertical middle of the line in screen coordinates. For example, with lineTop
      // 40, lineBottom 80, view top 300, top padding 10 and no scroll, the value is 40 + 20 + 300
      // + 10 = 370.
      cursorY = (lineTop + lineHeight / 2 + loc[1] + editText.getTotalPaddingTop() - editText.getScrollY());
      if (selectionStart == selectionEnd) {
        startX = Math.round(layout.getPrimaryHorizontal(selectionStart));
        cursorX = (startX + loc[0] + editText.getTotalPaddingLeft() - editText.getScrollX());
      } else {
        startX = Math.round(layout.getPrimaryHorizontal(selectionStart));
        // A selection that ends on a later line is measured only up to the right edge of its first
        // line. The popup therefore centres over the first line's part of the selection.
        if (line == layout.getLineForOffset(selectionEnd)) {
          endX = Math.round(layout.getPrimaryHorizontal(selectionEnd));
        } else {
          endX = Math.round(layout.getLineRight(line));
        }
        // The popup is centred between the two edges. With startX 20 and endX 100, the midpoint is
        // 60 before the view offset, padding and scroll are applied.
        cursorX = ((startX + endX) / 2 + loc[0] + editText.getTotalPaddingLeft() - editText.getScrollX());
      }
      // When the line is scrolled above the view, cursorY is clamped to the view's top edge on
      // screen, so the popup is not anchored off the view.
      if (cursorY < loc[1]) {
        cursorY = loc[1];
      }
    }
    
  }
  
  protected TextView createButton(int resId_, int labelId) {
    
    TextView button;
    button = new TextView(context);
    button.setGravity(Gravity.CENTER);
    button.setTextSize(16.0f);
    
    int color = context.getResources().getColor(R.color.amigo_popup_text_color);      
    button.setTextColor(color);
    
    button.setId(resId_);
    button.setPadding(padding, 0, padding, 0);
    button.setText(labelId);
    // Every button gets the listener the subclass returns. That listener must exist before this
    // method is called.
    button.setOnClickListener(createClickListener());
    return button;
  }
  
  protected abstract View.OnClickListener createClickListener();
  
  protected void initButtons() {
    pasteView = createButton(PASTE_ID, PASTE_LABEL_ID);
    
  }
  
  void showToolbar() {
    // This is ignored while the popup is already showing. showToolbarAlternate covers that case by
    // moving the visible popup.
    if (!showing) {
      updateCursorPosition();
      int selectionStart = editText.getSelectionStart();
      int selectionEnd = editText.getSelectionEnd();
      boolean hasSelection = false;
      if (selectionStart != selectionEnd)
        hasSelection = true;
      showPopup(this.cursorX, this.cursorY, this.lineHeight, hasSelection);
    }
  }
  
  void showToolbarAlternate() {
    if (showing) {
      updateCursorPosition();
      int selectionStart = editText.getSelectionStart();
      int selectionEnd = editText.getSelectionEnd();
      boolean hasSelection = false;
      if (selectionStart != selectionEnd)
        hasSelection = true;
      updatePopup(this.cursorX, this.cursorY, this.lineHeight, hasSelection);
    }
  }
}
