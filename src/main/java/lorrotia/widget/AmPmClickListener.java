/*
 * The AM/PM flag is flipped and the control refreshed before listeners are notified, so they see
 * the new half of the day.
 */
package lorrotia.widget;

import android.view.View;

/**
 * Click callback for the AM/PM switch button.
 *
 */
class AmPmClickListener implements View.OnClickListener {
    final AmigoTimePicker picker;

    AmPmClickListener(AmigoTimePicker timePicker) {
        picker = timePicker;
    }

    @Override
    public void onClick(View view) {
        view.requestFocus();
        picker.isAm = (!picker.isAm);
        picker.updateAmPmControl();
        picker.notifyTimeChanged();
    }
}
