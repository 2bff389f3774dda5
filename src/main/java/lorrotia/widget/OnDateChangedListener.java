/*
 * Callback given the AmigoDatePicker and three ints for the new date.
 */
package lorrotia.widget;

public interface OnDateChangedListener
{

    public abstract void onDateChanged(AmigoDatePicker amigodatepicker, int i, int j, int k);
}
