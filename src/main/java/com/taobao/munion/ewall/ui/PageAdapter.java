/*
 * Backs a single-layout list of wall items for PageFragment: pages of items are appended through
 * updateItems, and each row is built or recycled in getView and bound with the fragment's handler,
 * display mode and item options. A selection change is passed to the fragment's handler before the
 * list redraws.
 */
package com.taobao.munion.ewall.ui;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.taobao.munion.model.WallItem;

public class PageAdapter extends BaseItemAdapter {

    final PageFragment fragment;

    public PageAdapter(PageFragment fragment, List items,
            com.umeng.newxp.view.handler.a.g listener, int selectedPosition) {
        super(fragment, items, listener, selectedPosition);
        this.fragment = fragment;
    }

    // 追加一页数据,start 为 true 时先清空已有数据
    @Override
    @SuppressWarnings("unchecked")
    public void updateItems(List items,
            boolean start) {
        // Starting over discards the old list so that the next check creates a fresh one; with 10
        // items held, a 5-item page gives 15 when start is false and 5 when start is true.
        if (start) {
            itemList = null;
        }
        if (itemList == null) {
            itemList = new ArrayList();
        }
        // A null page still leaves an empty, non-null list, so getCount returns 0.
        if (items != null) {
            itemList.addAll(items);
        }
    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public Object getItem(int position) {
        return itemList == null ? null : itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder2 holder;
        if (convertView == null) {
            holder = new ItemViewHolder2(fragment);
            holder.inflate(fragment.getActivity());
            convertView = holder.rootView;
        } else {
            holder = (ItemViewHolder2) convertView.getTag();
        }
        holder.bind((WallItem) itemList.get(position), fragment.getHandler(),
                        position, fragment.viewConfig.displayMode, fragment.itemOption);
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void setSelectedPosition(int position) {
        // Setting the current position again does nothing, so the handler call and the redraw are
        // skipped.
        if (position != selectedPosition) {
            selectedPosition = position;
            fragment.getHandler().b(position);
            notifyDataSetChanged();
        }
    }
}
