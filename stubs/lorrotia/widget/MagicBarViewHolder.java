/*
 * Stand-in for the Amigo UI library's MagicBarViewHolder (the phone maker's library, served by no
 * registry): the views of one row of the magic bar's list, kept by MagicBarAdapter.
 */
package lorrotia.widget;

import android.widget.CheckBox;
import android.widget.TextView;

class MagicBarViewHolder {

    final MagicBarAdapter adapter;
    TextView titleView;
    CheckBox checkBox;

    MagicBarViewHolder(MagicBarAdapter adapter) {
        this.adapter = adapter;
    }
}
