/*
 * Runnable that applies selectionStart and selectionEnd to the picker's input text; both fields
 * must be set before it runs.
 */
package lorrotia.widget;

class SelectionUpdater
    implements Runnable
{

    int selectionEnd;
    int selectionStart;
    final AmigoNumberPicker picker;

    SelectionUpdater(AmigoNumberPicker amigonumberpicker)
    {
        picker = amigonumberpicker;
    }

    @Override
    public void run()
    {
        picker.inputText.setSelection(selectionStart, selectionEnd);
    }
}
