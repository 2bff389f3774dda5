/*
 * Watches a wrapped adapter's data; on change or invalidation it refreshes the connector's group
 * metadata and then notifies the connector's own observers.
 */
package lorrotia.widget;

import android.database.DataSetObserver;

public class AdapterDataObserver extends DataSetObserver
{

    final ExpandListConnector adapter;

    protected AdapterDataObserver(ExpandListConnector expandlistconnector)
    {
        adapter = expandlistconnector;
    }

    @Override
    public void onChanged()
    {
        // Metadata is refreshed before notifying so observers never read group data from before
        // the change.
        adapter.refreshGroupMetadata(true, true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated()
    {
        adapter.refreshGroupMetadata(true, true);
        adapter.notifyDataSetInvalidated();
    }
}
