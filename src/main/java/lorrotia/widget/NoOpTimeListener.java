/*
 * Holds no state, so a single instance can serve any picker that needs a listener that never
 * reacts.
 */
package lorrotia.widget;

/**
 * Instance of {@link TimeChangeListener} that does nothing.
 *
 */
final class NoOpTimeListener implements TimeChangeListener {
    @Override
    public void onTimeChanged(AmigoTimePicker view, int hourOfDay, int minute) {
    }
}
