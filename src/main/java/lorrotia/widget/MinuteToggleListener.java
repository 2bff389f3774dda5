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
    public void onValueChanged(AmigoNumberPicker picker_, int oldValue, int newValue) {
        picker.updateInputState();
        int i = picker.minuteSpinner.getMinValue();
        int j = picker.minuteSpinner.getMaxValue();
        // A forward wrap, from max to min such as 59 to 0, adds one hour. At hour 11 in 12-hour
        // mode the new hour is 12, so AM/PM flips as well.
        if ((oldValue == j) && (newValue == i)) {
            int k = 1 + picker.hourSpinner.getValue();
            if ((!picker.is24HourView()) && (k == 12)) {
                picker.isAm = (!picker.isAm);
                picker.updateAmPmControl();
            }
            picker.hourSpinner.setValue(k);
        } else if ((oldValue == i) && (newValue == j)) {
            int m = picker.hourSpinner.getValue() - 1;
            if ((!picker.is24HourView()) && (m == 11)) {
                picker.isAm = (!picker.isAm);
                picker.updateAmPmControl();
            }
            picker.hourSpinner.setValue(m);
        }
        picker.notifyTimeChanged();
    }
}
