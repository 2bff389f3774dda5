/*
 * Stand-in for the Amigo UI library's AmigoTimePicker (the phone maker's library, served by no
 * registry): an hour and a minute number picker and, in 12-hour view, an AM/PM button; the
 * library's HourToggleListener, MinuteToggleListener and AmPmClickListener carry the minute over
 * into the hour and the hour over noon and midnight, and the TimeChangeListener hears each change.
 */
package lorrotia.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obtatec.quarivan.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class AmigoTimePicker extends LinearLayout {

    private static final TimeChangeListener NO_OP_CHANGE_LISTENER = new NoOpTimeListener();

    final AmigoNumberPicker hourSpinner;
    final AmigoNumberPicker minuteSpinner;
    final Button amPmButton;
    boolean isAm;
    private boolean is24HourView;
    private final String[] amPmStrings = new DateFormatSymbols().getAmPmStrings();
    private TimeChangeListener onTimeChangedListener = NO_OP_CHANGE_LISTENER;

    public AmigoTimePicker(Context context) {
        this(context, null);
    }

    public AmigoTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourSpinner = new AmigoNumberPicker(context);
        hourSpinner.setId(R.id.amigo_hour);
        hourSpinner.setOnValueChangedListener(new HourToggleListener(this));
        minuteSpinner = new AmigoNumberPicker(context);
        minuteSpinner.setId(R.id.amigo_minute);
        minuteSpinner.setMinValue(0);
        minuteSpinner.setMaxValue(59);
        minuteSpinner.setOnValueChangedListener(new MinuteToggleListener(this));
        amPmButton = new Button(context);
        amPmButton.setId(R.id.amigo_amPm);
        amPmButton.setOnClickListener(new AmPmClickListener(this));
        addView(hourSpinner);
        addView(minuteSpinner);
        addView(amPmButton);
        Calendar now = Calendar.getInstance();
        updateHourControl();
        setCurrentHour(now.get(Calendar.HOUR_OF_DAY));
        setCurrentMinute(now.get(Calendar.MINUTE));
        updateAmPmControl();
    }

    public void setOnTimeChangedListener(TimeChangeListener listener) {
        onTimeChangedListener = listener != null ? listener : NO_OP_CHANGE_LISTENER;
    }

    public Integer getCurrentHour() {
        int hour = hourSpinner.getValue();
        if (is24HourView) {
            return hour;
        }
        return isAm ? hour % 12 : hour % 12 + 12;
    }

    public void setCurrentHour(Integer currentHour) {
        if (currentHour == null || currentHour.equals(getCurrentHour())) {
            return;
        }
        if (!is24HourView) {
            isAm = currentHour < 12;
            currentHour = currentHour % 12 == 0 ? 12 : currentHour % 12;
            updateAmPmControl();
        }
        hourSpinner.setValue(currentHour);
        notifyTimeChanged();
    }

    public Integer getCurrentMinute() {
        return minuteSpinner.getValue();
    }

    public void setCurrentMinute(Integer currentMinute) {
        if (currentMinute.equals(getCurrentMinute())) {
            return;
        }
        minuteSpinner.setValue(currentMinute);
        notifyTimeChanged();
    }

    public void setIs24HourView(Boolean is24HourView) {
        if (this.is24HourView == is24HourView) {
            return;
        }
        int currentHour = getCurrentHour();
        this.is24HourView = is24HourView;
        updateHourControl();
        hourSpinner.setValue(0);
        isAm = true;
        setCurrentHour(currentHour);
        updateAmPmControl();
    }

    public boolean is24HourView() {
        return is24HourView;
    }

    private void updateHourControl() {
        hourSpinner.setMinValue(is24HourView ? 0 : 1);
        hourSpinner.setMaxValue(is24HourView ? 23 : 12);
    }

    void updateAmPmControl() {
        amPmButton.setVisibility(is24HourView ? View.GONE : View.VISIBLE);
        amPmButton.setText(amPmStrings[isAm ? Calendar.AM : Calendar.PM]);
    }

    /** Leaves the text field being edited before the value changes under it. */
    void updateInputState() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    void notifyTimeChanged() {
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED);
        onTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return new SavedState(super.onSaveInstanceState(), getCurrentHour(), getCurrentMinute());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setCurrentHour(ss.hour);
        setCurrentMinute(ss.minute);
    }
}
