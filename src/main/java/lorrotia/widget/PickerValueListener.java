/*
 * Callback for a number picker's value change; it carries one of the three state constants
 * declared here.
 */
package lorrotia.widget;

public interface PickerValueListener {
    public static final int STATE_NONE = 0;
    public static final int STATE_NORMAL = 1;
    public static final int STATE_ALTERNATE = 2;
    void onValueChange(AmigoNumberPicker picker , int state);
}
