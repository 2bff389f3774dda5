/*
 * Callback given the AmigoDatePicker and three ints for the new date.
 */
package lorrotia.widget;

public interface OnDateChangedListener
{

    public abstract void onDateChanged(AmigoDatePicker view, int year, int monthOfYear, int dayOfMonth);
}
