/*
 * Applies a change on one of the date picker's three spinners to a copy of the current date, then
 * commits it and refreshes spinners, calendar view and listeners in that order. Day and month
 * changes are added as deltas, so wrap-around rolls into the adjacent month or year.
 */
package lorrotia.widget;

import java.util.Calendar;

class DatePickerNumberChangeListener
    implements OnNumberChangedListener
{

    final AmigoDatePicker datePicker;

    DatePickerNumberChangeListener(AmigoDatePicker picker)
    {
        datePicker = picker;
    }

    @Override
    public void onValueChanged(AmigoNumberPicker spinner, int oldValue, int newValue)
    {
        datePicker.updateInputState();
        // Working on tempDate leaves currentDate untouched until setDate commits.
        datePicker.tempDate.setTimeInMillis(datePicker.currentDate.getTimeInMillis());
        if(spinner == datePicker.daySpinner)
        {
            int maxDay = datePicker.tempDate.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Max to 1 counts as one step forward, not 1 - max: with maximum 31, 31 to 1 adds 1
            // and 1 to 31 subtracts 1.
            if(oldValue == maxDay && newValue == 1)
                datePicker.tempDate.add(Calendar.DAY_OF_MONTH, 1);
            else
            if(oldValue == 1 && newValue == maxDay)
                datePicker.tempDate.add(Calendar.DAY_OF_MONTH, -1);
            else
                datePicker.tempDate.add(Calendar.DAY_OF_MONTH, newValue - oldValue);
        } else
        if(spinner == datePicker.monthSpinner)
        {
            // 11 to 0 is one month forward and 0 to 11 one back.
            if(oldValue == 11 && newValue == 0)
                datePicker.tempDate.add(Calendar.MONTH, 1);
            else
            if(oldValue == 0 && newValue == 11)
                datePicker.tempDate.add(Calendar.MONTH, -1);
            else
                datePicker.tempDate.add(Calendar.MONTH, newValue - oldValue);
        } else
        if(spinner == datePicker.yearSpinner)
            datePicker.tempDate.set(Calendar.YEAR, newValue);
        else
            throw new IllegalArgumentException();
        datePicker.setDate(datePicker.tempDate.get(Calendar.YEAR), datePicker.tempDate.get(Calendar.MONTH),
                datePicker.tempDate.get(Calendar.DAY_OF_MONTH));
        datePicker.updateSpinners();
        datePicker.updateCalendarView();
        datePicker.notifyDateChanged();
    }
}
