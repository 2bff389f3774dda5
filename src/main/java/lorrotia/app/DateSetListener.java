/*
 * Declares one callback receiving the AmigoDatePicker and its chosen year, month and day.
 */
package lorrotia.app;

import lorrotia.widget.AmigoDatePicker;

public interface  DateSetListener {
   void onDateSet(AmigoDatePicker amigoDatePicker,int year,int month,int day);
}
