/*
 * Applies a change on one of the date picker's three spinners to a copy of the current date, then
 * commits it and refreshes spinners, calendar view and listeners in that order. Day and month
 * changes are added as deltas, so wrap-around rolls into the adjacent month or year.
 */
package lorrotia.widget;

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
            int maxDay = datePicker.tempDate.getActualMaximum(5);
            // Max to 1 counts as one step forward, not 1 - max: with maximum 31, 31 to 1 adds 1
            // and 1 to 31 subtracts 1.
            if(oldValue == maxDay && newValue == 1)
                datePicker.tempDate.add(5, 1);
            else
            if(oldValue == 1 && newValue == maxDay)
                datePicker.tempDate.add(5, -1);
            else
                datePicker.tempDate.add(5, newValue - oldValue);
        } else
        if(spinner == datePicker.monthSpinner)
        {
            // 11 to 0 is one month forward and 0 to 11 one back.
            if(oldValue == 11 && newValue == 0)
                datePicker.tempDate.add(2, 1);
            else
            if(oldValue == 0 && newValue == 11)
                datePicker.tempDate.add(2, -1);
            else
                datePicker.tempDate.add(2, newValue - oldValue);
        } else
        if(spinner == datePicker.yearSpinner)
            datePicker.tempDate.set(1, newValue);
        else
            throw new IllegalArgumentException();
        datePicker.setDate(datePicker.tempDate.get(1), datePicker.tempDate.get(2), datePicker.tempDate.get(5));
        datePicker.updateSpinners();
        datePicker.updateCalendarView();
        datePicker.notifyDateChanged();
    }
}
