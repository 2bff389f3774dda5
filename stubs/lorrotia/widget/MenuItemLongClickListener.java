/*
 * Stand-in for the Amigo UI library's MenuItemLongClickListener (the phone maker's library, served
 * by no registry): told which menu item of an AmigoMagicBar was long-pressed.
 */
package lorrotia.widget;

import android.view.MenuItem;

public interface MenuItemLongClickListener {

    boolean onOptionsItemLongClick(MenuItem item);
}
