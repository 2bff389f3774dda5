/*
 * Carries a minute wrap into the hour spinner and toggles AM/PM when the new hour crosses 11 and
 * 12 in 12-hour mode. It always notifies time listeners at the end.
 */
package lorrotia.widget;

/**
 * Moves the hour forward or back when the minute wraps around.
 *
 */
class MinuteToggleListener implements OnNumberChangedListener {
    final AmigoTimePicker picker;

    MinuteToggleListener(AmigoTimePicker timePicker) {
        picker = timePicker;
    }

    @Override
    public void onValueChanged(AmigoNumberPicker spinner, int oldValue, int newValue) {
        picker.updateInputState();
        int minMinute = picker.minuteSpinner.getMinValue();
        int maxMinute = picker.minuteSpinner.getMaxValue();
        // A forward wrap, from max to min such as 59 to 0, adds one hour. At hour 11 in 12-hour
        // mode the new hour is 12, so AM/PM flips as well.
        if ((oldValue == maxMinute) && (newValue == minMinute)) {
            int nextHour = 1 + picker.hourSpinner.getValue();
            if ((!picker.is24HourView()) && (nextHour == 12)) {
                picker.isAm = (!picker.isAm);
                picker.updateAmPmControl();
            }
            picker.hourSpinner.setValue(nextHour);
        } else if ((oldValue == minMinute) && (newValue == maxMinute)) {
            int previousHour = picker.hourSpinner.getValue() - 1;
            if ((!picker.is24HourView()) && (previousHour == 11)) {
                picker.isAm = (!picker.isAm);
                picker.updateAmPmControl();
            }
            picker.hourSpinner.setValue(previousHour);
        }
        picker.notifyTimeChanged();
    }
}
