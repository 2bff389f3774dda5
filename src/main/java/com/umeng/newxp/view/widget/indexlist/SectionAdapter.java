/*
 * Supplies rows for an indexed list and keeps the section state behind SectionListView's pinned
 * header. Items are stored as pinned items followed by regular items. displayItems is what the
 * list shows, and SectionFilter replaces it when a search runs. A row shows its section letter
 * only when it is the first row with that letter. As scroll listener, onScroll checks whether the
 * first visible row's section ends on the next row, stores the result as sectionState, and tells
 * the SectionListView to update its header. Items must be IndexItem objects, and the context must
 * be an Activity so rows can be inflated.
 */
package com.umeng.newxp.view.widget.indexlist;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class SectionAdapter extends BaseAdapter implements AbsListView.OnScrollListener, Filterable {
    public static final int SECTION_NONE = 0;
    public static final int SECTION_HEADER = 1;
    public static final int SECTION_PUSHED = 2;
    /**
     * Holds one of the SECTION_ constants and is written only by onScroll.
     */
    private int sectionState = 0;

    private Context context;
    List displayItems;
    List items;
    List pinnedItems;
    private SectionFilter filter;

    private char getSectionChar(int position) {
        IndexItem item = (IndexItem) displayItems.get(position);
        return item.getIndexLetter();
    }

    public SectionAdapter(Context context, List items, List pinnedItems) {
        this.context = context;
        setItems(items, pinnedItems);
        filter = new SectionFilter(this);
    }

    public void search(String text, boolean prefixOnly) {
        filter.setPrefixOnly(prefixOnly);
        filter.filter(text);
    }

    public Object[] getSections() {
        return null;
    }

    public int getSectionState(int position) {
        return sectionState;
    }

    /**
     * Returns the index of the first row after the run of rows matching str, or -1 if the run
     * never starts or reaches the end. Example: letters A,A,B with "A" return 2. The match uses
     * each item's cached letter field.
     */
    public int findSectionPosition(String str) {
        int position = -1;
        boolean started = false;
        for (int i = 0; i < displayItems.size(); i++) {
            IndexItem item = (IndexItem) displayItems.get(i);
            if (item.startsWithLetter(str)) {
                started = true;
            }
            if (started && !item.startsWithLetter(str)) {
                position = i;
                break;
            }
        }

        return position;
    }

    /**
     * Builds a new list on each call, pinned items first, and ignores any active filter.
     */
    public List getAllItems() {
        List items = new ArrayList();
        items.addAll(pinnedItems);
        items.addAll(this.items);
        return items;
    }

    public boolean matchesQuery(IndexItem item, String query) {
        // Case-insensitive substring match on the display text.
        return item.getText().toLowerCase().contains(query.toLowerCase());
    }

    public void setItems(List items, List pinnedItems) {
        this.items = items;
        this.pinnedItems = pinnedItems;
        // A null pinned list becomes empty so the copies and addAll calls below work; items itself
        // must not be null.
        if (this.pinnedItems == null)
            this.pinnedItems = new ArrayList();
        displayItems = new ArrayList(this.pinnedItems);
        displayItems.addAll(this.items);
    }

    public void bindSectionView(View view, int sectionPosition, int alpha) {
        // Puts the index letter of the row at sectionPosition into the header, which must be a
        // TextView.
        IndexItem item = (IndexItem) displayItems.get(sectionPosition);
        TextView title = (TextView) view;
        String key = String.valueOf(item.getIndexLetter());
        title.setText(key);
    }

    public int getCount() {
        return displayItems.size();
    }

    public Filter getFilter() {
        if (filter == null)
            filter = new SectionFilter(this);
        return filter;
    }

    public Object getItem(int position) {
        return displayItems.get(position);
    }

    public long getItemId(int position) {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        String label;
        IndexItem item;
        char sectionChar;
        char previousSectionChar;
        item = (IndexItem) displayItems.get(position);
        previousSectionChar = '\000';
        if (position > 0) {
            IndexItem prev = (IndexItem) displayItems.get(position - 1);
            previousSectionChar = prev.getIndexLetter();
        }
        sectionChar = item.getIndexLetter();
        label = "456";
        // A row opens a section when it is the first row or its letter differs from the row
        // before; letters A,A,B make rows 0 and 2 show titles.
        if (position == 0 || sectionChar != previousSectionChar) {
            label = "123";
        }

        if (convertView == null) {
            // A row is inflated only when no recycled view is passed in, and the cast requires an
            // Activity context.
            convertView = ((Activity) context).getLayoutInflater().inflate(
                    LayoutIds.listItem(context), null);
        }

        if (label.equals("123")) {
            TextView sectionView = (TextView) convertView
                    .findViewById(ViewIds.sectionTitle(context));
            sectionView.setText(String.valueOf(sectionChar));
            sectionView.setVisibility(View.VISIBLE);
        } else if (label.equals("456")) {
            TextView sectionView = (TextView) convertView
                    .findViewById(ViewIds.sectionTitle(context));
            sectionView.setVisibility(View.GONE);
        }

        TextView listViewItem = (TextView) convertView
                .findViewById(ViewIds.itemText(context));
        listViewItem.setText(item.getText());

        return convertView;

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // With no visible position or no data, the state becomes NONE, but updateHeader is not
        // called on this path.
        if (firstVisibleItem < 0 || totalItemCount == 0) {
            sectionState = 0;
        } else {
            // the header is pushed when the section of the first visible item ends right after it
            String sectionChar = String
                    .valueOf(getSectionChar(firstVisibleItem));
            int nextPosition = firstVisibleItem + 1;
            int sectionEnd = findSectionPosition(sectionChar);

            // Example: if first visible row 5 is the last A and row 6 is B, findSectionPosition
            // returns 6, which equals nextPosition, so the header is pushed.
            if (sectionEnd == nextPosition) {
                sectionState = 2;
            } else {
                sectionState = 1;
            }
            ((SectionListView) view).updateHeader(firstVisibleItem);
        }

    }

    public void onScrollStateChanged(AbsListView absListView, int i) {

    }
    
}
