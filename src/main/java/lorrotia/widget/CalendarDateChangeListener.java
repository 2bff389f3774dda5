/*
 * When the calendar's selected day changes, stores that year, month and day in the date picker,
 * syncs its spinners and then notifies listeners.
 */
package lorrotia.widget;

import android.widget.CalendarView;

class CalendarDateChangeListener
    implements android.widget.CalendarView.OnDateChangeListener
{

    final AmigoDatePicker datePicker;

    CalendarDateChangeListener(AmigoDatePicker amigodatepicker)
    {
        datePicker = amigodatepicker;
    }

    @Override
    public void onSelectedDayChange(CalendarView calendarview, int i, int j, int k)
    {
        datePicker.setDate(i, j, k);
        datePicker.updateSpinners();
        datePicker.notifyDateChanged();
    }
}
