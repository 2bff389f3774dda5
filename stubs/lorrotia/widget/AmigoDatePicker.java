/*
 * Stand-in for the Amigo UI library's AmigoDatePicker (the phone maker's library, served by no
 * registry): a date picked with three number pickers (day, month, year) and, when shown, a
 * calendar; the library's DatePickerNumberChangeListener and CalendarDateChangeListener keep them
 * in step, carrying a day or a month over into the next one, and the OnDateChangedListener hears
 * each change.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obtatec.quarivan.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class AmigoDatePicker extends FrameLayout {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    final AmigoNumberPicker daySpinner;
    final AmigoNumberPicker monthSpinner;
    final AmigoNumberPicker yearSpinner;
    final CalendarView calendarView;
    final Calendar tempDate = Calendar.getInstance();
    final Calendar currentDate = Calendar.getInstance();
    private final Calendar minDate = Calendar.getInstance();
    private final Calendar maxDate = Calendar.getInstance();
    private final String[] shortMonths = new DateFormatSymbols().getShortMonths();
    private OnDateChangedListener onDateChangedListener;

    public AmigoDatePicker(Context context) {
        this(context, null);
    }

    public AmigoDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setId(R.id.amigo_pickers);
        OnNumberChangedListener onChange = new DatePickerNumberChangeListener(this);
        yearSpinner = spinner(context, pickers, R.id.amigo_year, onChange);
        monthSpinner = spinner(context, pickers, R.id.amigo_month, onChange);
        daySpinner = spinner(context, pickers, R.id.amigo_day, onChange);
        monthSpinner.setMinValue(0);
        monthSpinner.setMaxValue(11);
        monthSpinner.setDisplayedValues(new String[] {shortMonths[0], shortMonths[1], shortMonths[2],
                shortMonths[3], shortMonths[4], shortMonths[5], shortMonths[6], shortMonths[7], shortMonths[8],
                shortMonths[9], shortMonths[10], shortMonths[11]});
        addView(pickers);
        calendarView = new CalendarView(context);
        calendarView.setId(R.id.amigo_calendar_view);
        calendarView.setOnDateChangeListener(new CalendarDateChangeListener(this));
        calendarView.setVisibility(GONE);
        addView(calendarView);
        tempDate.clear();
        tempDate.set(DEFAULT_START_YEAR, 0, 1);
        setMinDate(tempDate.getTimeInMillis());
        tempDate.clear();
        tempDate.set(DEFAULT_END_YEAR, 11, 31);
        setMaxDate(tempDate.getTimeInMillis());
        currentDate.setTimeInMillis(System.currentTimeMillis());
        init(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH), null);
    }

    private static AmigoNumberPicker spinner(Context context, LinearLayout parent, int id,
            OnNumberChangedListener onChange) {
        AmigoNumberPicker picker = new AmigoNumberPicker(context);
        picker.setId(id);
        picker.setOnValueChangedListener(onChange);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void init(int year, int monthOfYear, int dayOfMonth, OnDateChangedListener listener) {
        setDate(year, monthOfYear, dayOfMonth);
        updateSpinners();
        updateCalendarView();
        onDateChangedListener = listener;
    }

    public void setOnDateChangedListener(OnDateChangedListener listener) {
        onDateChangedListener = listener;
    }

    public void updateDate(int year, int month, int dayOfMonth) {
        if (currentDate.get(Calendar.YEAR) == year && currentDate.get(Calendar.MONTH) == month
                && currentDate.get(Calendar.DAY_OF_MONTH) == dayOfMonth) {
            return;
        }
        setDate(year, month, dayOfMonth);
        updateSpinners();
        updateCalendarView();
        notifyDateChanged();
    }

    public int getYear() {
        return currentDate.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentDate.get(Calendar.MONTH);
    }

    public int getDayOfMonth() {
        return currentDate.get(Calendar.DAY_OF_MONTH);
    }

    public void setMinDate(long minDateMillis) {
        minDate.setTimeInMillis(minDateMillis);
        calendarView.setMinDate(minDateMillis);
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDateMillis);
        }
        updateSpinners();
    }

    public void setMaxDate(long maxDateMillis) {
        maxDate.setTimeInMillis(maxDateMillis);
        calendarView.setMaxDate(maxDateMillis);
        if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDateMillis);
        }
        updateSpinners();
    }

    public void setCalendarViewShown(boolean shown) {
        calendarView.setVisibility(shown ? VISIBLE : GONE);
    }

    public void setSpinnersShown(boolean shown) {
        findViewById(R.id.amigo_pickers).setVisibility(shown ? VISIBLE : GONE);
    }

    /** Sets the date, kept between the least and the greatest date. */
    void setDate(int year, int month, int dayOfMonth) {
        currentDate.set(year, month, 1);
        currentDate.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (currentDate.before(minDate)) {
            currentDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (currentDate.after(maxDate)) {
            currentDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    void updateSpinners() {
        if (daySpinner == null) {
            return;
        }
        daySpinner.setMinValue(1);
        daySpinner.setMaxValue(currentDate.getActualMaximum(Calendar.DAY_OF_MONTH));
        daySpinner.setWrapSelectorWheel(true);
        yearSpinner.setMinValue(minDate.get(Calendar.YEAR));
        yearSpinner.setMaxValue(maxDate.get(Calendar.YEAR));
        yearSpinner.setWrapSelectorWheel(false);
        yearSpinner.setValue(currentDate.get(Calendar.YEAR));
        monthSpinner.setValue(currentDate.get(Calendar.MONTH));
        daySpinner.setValue(currentDate.get(Calendar.DAY_OF_MONTH));
    }

    void updateCalendarView() {
        calendarView.setDate(currentDate.getTimeInMillis(), false, false);
    }

    /** Leaves the text field being edited before the value changes under it. */
    void updateInputState() {
        View focused = findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
    }

    void notifyDateChanged() {
        sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_SELECTED);
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(this, getYear(), getMonth(), getDayOfMonth());
        }
    }
}
