/*
 * Stand-in for the Amigo UI library's MenuItemListener (the phone maker's library, served by no
 * registry): told which menu item of an AmigoMagicBar was picked.
 */
package lorrotia.widget;

import android.view.MenuItem;

public interface MenuItemListener {

    boolean onOptionsItemSelected(MenuItem item);
}
