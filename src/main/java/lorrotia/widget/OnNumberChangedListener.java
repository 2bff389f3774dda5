/*
 * Callback given the picker and its old and new values.
 */
package lorrotia.widget;

public interface OnNumberChangedListener
{

    public abstract void onValueChanged(AmigoNumberPicker picker, int oldValue, int newValue);
}
