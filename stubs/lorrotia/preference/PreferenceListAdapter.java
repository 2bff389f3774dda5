/*
 * Part of the stand-in for the Amigo UI library's preference screens (the phone maker's library,
 * served by no registry): lists a group's preferences, categories with their members in line and
 * nested screens as one row, redraws them when they change and hands a row's click to its
 * preference.
 */
package lorrotia.preference;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

class PreferenceListAdapter extends BaseAdapter implements AmigoPreferenceManager.TreeListener {

    private final AmigoPreferenceGroup group;
    private final List<AmigoPreference> items = new ArrayList<AmigoPreference>();

    private PreferenceListAdapter(AmigoPreferenceGroup group) {
        this.group = group;
        flatten(group);
    }

    /** Shows the group's preferences in the list. */
    static PreferenceListAdapter bind(ListView list, AmigoPreferenceGroup group) {
        final PreferenceListAdapter adapter = new PreferenceListAdapter(group);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItem(position).performClick();
            }
        });
        if (group.getPreferenceManager() != null) {
            group.getPreferenceManager().addTreeListener(adapter);
        }
        return adapter;
    }

    private void flatten(AmigoPreferenceGroup g) {
        for (int i = 0; i < g.getPreferenceCount(); i++) {
            AmigoPreference preference = g.getPreference(i);
            items.add(preference);
            if (preference instanceof AmigoPreferenceGroup && !(preference instanceof AmigoPreferenceScreen)) {
                flatten((AmigoPreferenceGroup) preference);
            }
        }
    }

    public void onPreferenceChanged(AmigoPreference preference) {
        notifyDataSetChanged();
    }

    public void onHierarchyChanged() {
        items.clear();
        flatten(group);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public AmigoPreference getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).isSelectable();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(null, parent);
    }
}
