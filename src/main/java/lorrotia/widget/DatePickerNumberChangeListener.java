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

    DatePickerNumberChangeListener(AmigoDatePicker amigodatepicker)
    {
        datePicker = amigodatepicker;
    }

    @Override
    public void onValueChanged(AmigoNumberPicker amigonumberpicker, int i, int j)
    {
        datePicker.updateInputState();
        // Working on tempDate leaves currentDate untouched until setDate commits.
        datePicker.tempDate.setTimeInMillis(datePicker.currentDate.getTimeInMillis());
        if(amigonumberpicker == datePicker.daySpinner)
        {
            int l = datePicker.tempDate.getActualMaximum(5);
            // Max to 1 counts as one step forward, not 1 - max: with maximum 31, 31 to 1 adds 1
            // and 1 to 31 subtracts 1.
            if(i == l && j == 1)
                datePicker.tempDate.add(5, 1);
            else
            if(i == 1 && j == l)
                datePicker.tempDate.add(5, -1);
            else
                datePicker.tempDate.add(5, j - i);
        } else
        if(amigonumberpicker == datePicker.monthSpinner)
        {
            // 11 to 0 is one month forward and 0 to 11 one back.
            if(i == 11 && j == 0)
                datePicker.tempDate.add(2, 1);
            else
            if(i == 0 && j == 11)
                datePicker.tempDate.add(2, -1);
            else
                datePicker.tempDate.add(2, j - i);
        } else
        if(amigonumberpicker == datePicker.yearSpinner)
            datePicker.tempDate.set(1, j);
        else
            throw new IllegalArgumentException();
        datePicker.setDate(datePicker.tempDate.get(1), datePicker.tempDate.get(2), datePicker.tempDate.get(5));
        datePicker.updateSpinners();
        datePicker.updateCalendarView();
        datePicker.notifyDateChanged();
    }
}
