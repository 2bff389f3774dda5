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

    CalendarDateChangeListener(AmigoDatePicker picker)
    {
        datePicker = picker;
    }

    @Override
    public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth)
    {
        datePicker.setDate(year, month, dayOfMonth);
        datePicker.updateSpinners();
        datePicker.notifyDateChanged();
    }
}
