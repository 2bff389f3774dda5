/*
 * Runnable that asks the input method service of the search view's context to show the soft
 * keyboard.
 */
package lorrotia.widget;

import android.view.inputmethod.InputMethodManager;

class ShowKeyboardTask
    implements Runnable
{

    final AmigoSearchView searchView;

    ShowKeyboardTask(AmigoSearchView amigosearchview)
    {
        searchView = amigosearchview;
    }

    @Override
    public void run()
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)searchView.getContext().getSystemService("input_method");
        // getSystemService can return null, and then no keyboard is requested.
        if(inputmethodmanager != null)
            inputmethodmanager.showSoftInputUnchecked(0, null);
    }
}
