/*
 * Stand-in for the Amigo UI library's TimeChangeListener (the phone maker's library, served by no
 * registry): hears the hour and minute an AmigoTimePicker is set to.
 */
package lorrotia.widget;

public interface TimeChangeListener {

    void onTimeChanged(AmigoTimePicker view, int hourOfDay, int minute);
}
