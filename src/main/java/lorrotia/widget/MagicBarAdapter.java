/*
 * Adapter for the magic bar list: one row per entry in titles, showing the title and, for
 * checkable items, a check box. Row state comes from listMenuItems at the same index, so it needs
 * at least as many items as titles, in the same order.
 */
package lorrotia.widget;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

class MagicBarAdapter extends BaseAdapter
{

    final AmigoMagicBar magicBar;


    public MagicBarAdapter(AmigoMagicBar bar)
    {
        magicBar = bar;
    }

    @Override
    public int getCount()
    {
        return magicBar.titles.length;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        MagicBarViewHolder magicbarviewholder;
        // Rows are inflated once and their child views cached in a MagicBarViewHolder tag that
        // recycled rows reuse.
        if(view == null)
        {
            magicbarviewholder = new MagicBarViewHolder(this);
            view = LayoutInflater.from(magicBar.context).inflate(R.layout.amigo_magicbar_listview_item, null);
            magicbarviewholder.titleView = (TextView)view.findViewById(ResourceHelper.getIdentifier(magicBar.context, "amigo_magic_listitem_textview"));
            magicbarviewholder.checkBox = (CheckBox)view.findViewById(ResourceHelper.getIdentifier(magicBar.context, "amigo_magic_listitem_checkbox"));
            view.setTag(magicbarviewholder);
        } else
        {
            magicbarviewholder = (MagicBarViewHolder)view.getTag();
        }
        magicbarviewholder.titleView.setText(magicBar.titles[position]);
        // Alpha, check box visibility and checked state are reset each time, since a recycled row
        // keeps values from its previous position.
        magicbarviewholder.titleView.setAlpha(1.0F);
        magicbarviewholder.checkBox.setVisibility(View.GONE);
        magicbarviewholder.checkBox.setChecked(false);
        if(!((MenuItem)magicBar.listMenuItems.get(position)).isEnabled())
            magicbarviewholder.titleView.setAlpha(0.3F);
        if(((MenuItem)magicBar.listMenuItems.get(position)).isCheckable())
        {
            magicbarviewholder.checkBox.setVisibility(View.VISIBLE);
            if(((MenuItem)magicBar.listMenuItems.get(position)).isChecked())
                magicbarviewholder.checkBox.setChecked(true);
            else
                magicbarviewholder.checkBox.setChecked(false);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position)
    {
        if(!((MenuItem)magicBar.listMenuItems.get(position)).isEnabled())
            return false;
        else
            return super.isEnabled(position);
    }
}
