/*
 * The old and new values are ignored, so every change toggles AM/PM whichever way it went. Focus
 * moves to the picker that changed before the flag flips and listeners are notified.
 */
package lorrotia.widget;

/**
 * Toggles AM/PM when the picker value changes.
 *
 */
class PickerFocusListener implements OnNumberChangedListener {
    final AmigoTimePicker picker;

    PickerFocusListener(AmigoTimePicker timePicker) {
        picker = timePicker;
    }

    @Override
    public void onValueChanged(AmigoNumberPicker spinner, int oldValue, int newValue) {
        picker.updateInputState();
        spinner.requestFocus();
        picker.isAm = (!picker.isAm);
        picker.updateAmPmControl();
        picker.notifyTimeChanged();
    }
}
