/*
 * Reacts to hour spinner changes on the time picker. It refreshes the input state, toggles AM/PM
 * in 12-hour mode, and always notifies time listeners last.
 */
package lorrotia.widget;

class HourToggleListener implements OnNumberChangedListener {
    final AmigoTimePicker picker;

    HourToggleListener(AmigoTimePicker timePicker) {
        picker = timePicker;
    }

    @Override
    public void onValueChanged(AmigoNumberPicker spinner, int oldValue, int newValue) {
        picker.updateInputState();
        // In 12-hour mode, only a step between 11 and 12, in either direction, crosses noon or
        // midnight and flips the AM/PM flag.
        if ((!picker.is24HourView())
            && (((oldValue == 11) && (newValue == 12)) || (
                (oldValue == 12) && (newValue == 11)))) {
            picker.isAm = (!picker.isAm);
            picker.updateAmPmControl();
        }
        picker.notifyTimeChanged();
    }
}
