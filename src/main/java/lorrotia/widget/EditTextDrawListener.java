/*
 * Per-draw hook for an AmigoEditText that keeps the selection inside the text and repositions up
 * to six ToolbarPositioner listeners. It registers with the view tree observer when the first
 * listener is added and unregisters when the count falls to zero. Each draw clamps the selection,
 * reads the window location, and calls showAt when the view moved, a redraw was requested or a
 * listener asked for every draw.
 */
package lorrotia.widget;

import android.text.Selection;
import android.text.Spannable;
import android.view.ViewTreeObserver;

class EditTextDrawListener
    implements android.view.ViewTreeObserver.OnDrawListener
{

    private int lastX;
    private int lastY;
    private boolean forceRedraw;
    private final int maxListeners = 6;
    private ToolbarPositioner listeners[];
    /**
     * Parallel to listeners: true makes that slot's listener run on every draw, not only after
     * movement.
     */
    private boolean listenerRedraw[];
    private int listenerCount;
    private boolean positionChanged;
    final AmigoEditText editText;

    EditTextDrawListener(AmigoEditText amigoedittext)
    {
        editText = amigoedittext;
        listeners = new ToolbarPositioner[6];
        listenerRedraw = new boolean[6];
        positionChanged = true;
    }

    private void updateLocation()
    {
        editText.getLocationInWindow(editText.tempLocation);
        // Compares with the previous location before overwriting it; the first call compares
        // against 0,0.
        positionChanged = editText.tempLocation[0] != lastX || editText.tempLocation[1] != lastY;
        lastX = editText.tempLocation[0];
        lastY = editText.tempLocation[1];
    }

    public int getLastX()
    {
        return lastX;
    }

    public void removeListener(ToolbarPositioner toolbarpositioner)
    {
        for(int k = 0; k < 6; k++)
            if(listeners[k] == toolbarpositioner)
            {
                listeners[k] = null;
                listenerCount--;
                break;
            }

        // Runs even when the listener was not found, so a count already at zero unregisters too.
        if(listenerCount == 0)
            editText.getViewTreeObserver().removeOnDrawListener(this);
    }

    public void addListener(ToolbarPositioner toolbarpositioner, boolean flag)
    {
        if(listenerCount == 0)
        {
            // Location is read before registering so the first draw reports a change only if the
            // view moved since.
            updateLocation();
            editText.getViewTreeObserver().addOnDrawListener(this);
        }
        int i = -1;
        for(int j = 0; j < 6; j++)
        {
            ToolbarPositioner toolbarpositioner1 = listeners[j];
            // A listener already present is not added twice and keeps its old redraw flag.
            if(toolbarpositioner1 == toolbarpositioner)
                return;
            if(i < 0 && toolbarpositioner1 == null)
                i = j;
        }

        listeners[i] = toolbarpositioner;
        listenerRedraw[i] = flag;
        listenerCount = 1 + listenerCount;
    }

    public int getLastY()
    {
        return lastY;
    }

    public void requestRedraw()
    {
        forceRedraw = true;
    }

    @Override
    public void onDraw()
    {
        CharSequence charsequence = editText.getText();
        int i = charsequence.length();
        // A negative or too large start becomes 0; an end past the text is cut to its length and
        // the selection handler updated.
        if(editText.selectionStart < 0 || editText.selectionStart > i)
            editText.selectionStart = 0;
        if(editText.selectionEnd > i)
        {
            editText.selectionEnd = i;
            editText.selectionHandler.update();
        }
        Selection.setSelection((Spannable)charsequence, editText.selectionStart, editText.selectionEnd);
        updateLocation();
        for(int j = 0; j < 6; j++)
            if(positionChanged || forceRedraw || listenerRedraw[j])
            {
                ToolbarPositioner toolbarpositioner = listeners[j];
                if(toolbarpositioner != null)
                    toolbarpositioner.showAt(lastX, lastY, positionChanged, forceRedraw);
            }

        // forceRedraw lasts one draw; positionChanged is recomputed on every draw.
        forceRedraw = false;
    }
}
