/*
 * Shows a bottom menu bar with up to four menu items as icons and titles, a fixed "more" icon, and
 * a list of further entries below them. setItems is the entry point: it stores the item data,
 * inflates the bar layout, finds its views, prepares the list and binds the icons. It must run
 * before the visibility setters, which otherwise only log because the title layout is still null.
 * Clicks on icons and list rows are mapped back to MenuItem objects and passed to the registered
 * listeners. On a configuration change the whole bar is rebuilt from the stored arrays and lists,
 * and the title or list visibility is restored.
 */
package lorrotia.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lorrotia.app.StyleableAttrs;

public class AmigoMagicBar extends RelativeLayout implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    private static final int ICON_SIZE_DP = 60;
    private int barExtra;
    Context context;
    private Drawable drawable;
    private int itemSpacing;
    private int maxIconPx;
    private int listSideMargin;
    private int listBottomMargin;
    private int listTopMargin;
    private int titlePaddingBottom;
    private int listHeight;
    private BarCallback barCallback;
    private int itemSpacingDelta;
    private int maxItemSpacing;
    private int minItemSpacing;
    private MenuItemListener menuItemListener;
    private LinearLayout menuRoot;
    /**
     * Tag put on the more icon, set to -100, the same value setupList writes and onClick checks,
     * so item ids equal to it are not passed to the item listener.
     */
    public final int moreTag;
    private OnMoreItemListener onMoreClickListener;
    private MenuItemLongClickListener longClickListener;
    private LinearLayout rootLayout;
    private ListView menuList;
    private Drawable[] icons;
    String[] titles;
    private String[] menuTitles;
    private Drawable[] menuIcons;
    private TextView[] titleLayouts;
    private LinearLayout titleLayout;
    private LinearLayout substanceBar;
    private String[] listTitles;
    private ImageView[] imageViews;
    /**
     * Only whether this holds entries is read here: onConfigurationChanged rebuilds the bar only
     * when it is non-empty.
     */
    private List extraItems;
    /**
     * MenuItems for the icon slots, in the same order as the titles and drawables given to
     * setItems; their ids become the icon tags used to match clicks.
     */
    private List menuItems;
    /**
     * MenuItems for the list rows, indexed directly by row position in onItemClick.
     */
    List listMenuItems;
    private String tag;
    /**
     * True once setTitles has set a list adapter and false when setItems gets no list titles. On a
     * configuration change it decides whether the list or only the titles get their visibility
     * restored.
     */
    private boolean adapterReady;
    /**
     * True only after a visibility setter was called with VISIBLE; the rebuild after a
     * configuration change replays it.
     */
    private boolean titleVisible;
    private List listData;
    /**
     * slot0 to slot3 index the four item positions in imageViews and titleLayouts. moreSlot
     * indexes the fifth image view, the more icon, which has no title.
     */
    private int slot0, slot1, slot2, slot3, moreSlot, itemCount, listCount;
    // Slot positions used for a bar holding 1, 2, 3 or 4 items
    private int[][] slotLayouts;

    public AmigoMagicBar(Context context) {
        super(context);
        tag = "AmigoMagicBar";
        extraItems = new ArrayList(0);
        menuItems = new ArrayList(0);
        listMenuItems = new ArrayList(0);
        adapterReady = false;
        moreTag = -100;
        titleVisible = false;
        listData = new ArrayList();
        slot0 = 0;
        slot1 = 1;
        slot2 = 2;
        slot3 = 3;
        moreSlot = 4;
        slotLayouts = new int[][]{{slot2}, {slot1, slot3}, {slot1, slot2, slot3}, {slot0, slot1, slot2, slot3}};
        // init reads only the styled background and the dimensions; the views come later from
        // setItems.
        init(context, null);

        Log.e("MagicBarDebug", "AmigoMagicBar1");
    }

    public AmigoMagicBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        tag = "AmigoMagicBar";
        extraItems = new ArrayList(0);
        menuItems = new ArrayList(0);
        listMenuItems = new ArrayList(0);
        adapterReady = false;
        moreTag = -100;
        titleVisible = false;
        listData = new ArrayList();
        slot0 = 0;
        slot1 = 1;
        slot2 = 2;
        slot3 = 3;
        moreSlot = 4;
        slotLayouts = new int[][]{{slot2}, {slot1, slot3}, {slot1, slot2, slot3}, {slot0, slot1, slot2, slot3}};
        init(context, attrs);

        Log.e("MagicBarDebug", "AmigoMagicBar");
    }

    /**
     * Returns null for null input, and returns the drawable itself when both intrinsic sides are
     * within maxIconPx. Otherwise the drawable is redrawn into a bitmap of its intrinsic size and
     * wrapped in a new BitmapDrawable.
     */
    private Drawable scaleIcon(Drawable icon) {
        Drawable scaled;
        int fits = 0;
        if (icon != null) {
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            // fits becomes 1 only when width and height both fit.
            if (width <= maxIconPx) {
                fits = height <= maxIconPx ? 1 : 0;
            }
            if (fits != 0) {
                scaled = icon;
            } else {
                Bitmap bitmap = drawableToBitmap(icon);
                scaled = new BitmapDrawable(bitmap);
            }
        } else {
            scaled = null;
        }
        return scaled;
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attributeSet,
                StyleableAttrs.ATTRS);
        // Index 12 of StyleableAttrs.ATTRS gives an optional drawable used as the bar background;
        // when it is absent the inherited background is left unchanged.
        drawable = a.getDrawable(12);
        a.recycle();
        if (drawable != null) {
            Log.e("MagicBarDebug", "setBackground");
            setBackground(drawable);
        }
        Resources res = context.getResources();
        minItemSpacing = (int) res.getDimension(R.dimen.amigo_magicbar_item_height);
        itemSpacing = (int) res.getDimension(R.dimen.amigo_magicbar_list_item_height);
        maxItemSpacing = (int) res.getDimension(R.dimen.amigo_magicbar_title_mode_height);
        listHeight = (int) res.getDimension(R.dimen.amigo_magicbar_max_listview_height);
        listSideMargin = (int) res.getDimension(R.dimen.amigo_magicbar_listview_left_right_margin);
        listBottomMargin = (int) res.getDimension(R.dimen.amigo_magicbar_listview_bottom_margin);
        // The icon limit is 60 dp scaled by display density plus 8.5, then truncated; at density
        // 2.0 this is (int)(120 + 8.5) = 128 px.
        maxIconPx = (int) (res.getDisplayMetrics().density * 60 + 8.5F);
        titlePaddingBottom = (int) res.getDimension(R.dimen.amigo_magicbar_title_bottom_padding);
        listTopMargin = (int) res.getDimension(R.dimen.amigo_magicbar_listview_top_margin);
        // Range between the largest and smallest spacing, returned by getItemSpacingDelta.
        itemSpacingDelta = maxItemSpacing - minItemSpacing;
    }

    /**
     * Looks up views by name through ResourceHelper inside the freshly inflated root. titleLayouts
     * has four entries and imageViews five, because the more slot has an icon but no title.
     */
    private void findViews(LinearLayout linearLayout) {
        substanceBar = (LinearLayout) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_substance_bar"));
        titleLayout = (LinearLayout) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_title_layout"));
        titleLayouts = new TextView[4];
        titleLayouts[slot0] = (TextView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_title0"));
        titleLayouts[slot1] = (TextView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_title1"));
        titleLayouts[slot2] = (TextView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_title2"));
        titleLayouts[slot3] = (TextView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_title3"));
        imageViews = new ImageView[5];
        imageViews[slot0] = (ImageView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_icon0"));
        imageViews[slot1] = (ImageView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_icon1"));
        imageViews[slot2] = (ImageView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_icon2"));
        imageViews[slot3] = (ImageView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_icon3"));
        imageViews[moreSlot] = (ImageView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_icon4"));

        // Only the more icon gets CENTER here; item icons get it in bindItems.
        imageViews[moreSlot].setScaleType(ImageView.ScaleType.CENTER);
        menuList = (ListView) linearLayout.findViewById(ResourceHelper.getId(context, "amigo_listview"));
    }

    /**
     * First hides all four item slots as INVISIBLE so they keep their space, then fills the slots
     * listed in slotLayouts for the current count. With two items they land in slots 1 and 3, and
     * slots 0 and 2 stay blank. strings, drawableArray and menuItems are read with the same index,
     * so they must share order and hold at least itemCount entries.
     */
    private void bindItems(String[] strings, Drawable[] drawableArray) {
        for (int i = 0; i < 4; i++) {
            imageViews[i].setVisibility(View.INVISIBLE);
            titleLayouts[i].setVisibility(View.INVISIBLE);

        }
        Log.e("AmigoMenu", "mItemCount:" + itemCount);
        for (int i = 0; i < itemCount; i++) {
            // Row itemCount - 1 of slotLayouts gives the target slots; rows exist for counts one
            // to four, and with a count of zero the loop does not run.
            int slot = slotLayouts[itemCount - 1][i];
            imageViews[slot].setImageDrawable(scaleIcon(drawableArray[i]));
            imageViews[slot].setVisibility(View.VISIBLE);
            imageViews[slot].setScaleType(ImageView.ScaleType.CENTER);
            imageViews[slot].setEnabled(true);
            titleLayouts[slot].setText(strings[i]);
            // Full alpha and the enabled state are set before the check, so only disabled items
            // end up with a 0.3-alpha title and a disabled icon.
            titleLayouts[slot].setAlpha(1.0f);
            if (!((MenuItem) menuItems.get(i)).isEnabled()) {
                imageViews[slot].setEnabled(false);
                titleLayouts[slot].setAlpha(0.3f);
            }
            titleLayouts[slot].setPadding(0, 0, 0, titlePaddingBottom);
            // The item id becomes the tag so onClick and onLongClick can find the MenuItem again.
            imageViews[slot].setTag(Integer.valueOf(((MenuItem) menuItems.get(i)).getItemId()));
            imageViews[slot].setOnClickListener(this);
            imageViews[slot].setOnLongClickListener(this);
            titleLayouts[slot].setVisibility(View.VISIBLE);
        }

    }

    /**
     * Draws the drawable at its intrinsic size onto a new bitmap; the bounds are set to the same
     * size so the whole drawable is rendered. Opaque drawables use RGB_565, which has no alpha
     * channel, and all others use ARGB_8888.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // -1 is PixelFormat.OPAQUE
        Bitmap.Config config = drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Wires the more icon and the list. It then either installs a list adapter through setTitles
     * or, for null titles, marks the adapter as not ready. In both cases the list is resized for
     * the current orientation.
     */
    private void setupList(String[] strings) {
        // -100 matches moreTag, which onClick uses to skip the menu item search for this icon.
        imageViews[moreSlot].setTag(Integer.valueOf(-100));
        imageViews[moreSlot].setOnClickListener(this);
        menuList.setOnItemClickListener(this);
        if (substanceBar != null) {
            substanceBar.setOnClickListener(null);
        }
        if (strings == null) {
            adapterReady = false;
        } else {
            listCount = strings.length;
            // Entries from an earlier call are dropped so listData does not keep growing across
            // rebuilds.
            listData.clear();
            setTitles(strings);
        }
        updateListLayout();
    }

    /**
     * Orientation 2 is landscape. Landscape with more than three entries, or other orientations
     * with five or more, gets the fixed listHeight with side, top and bottom margins; for example,
     * four entries are capped in landscape but not in portrait. Below those counts the list keeps
     * the layout params it was inflated with.
     */
    private void updateListLayout() {
        Configuration configuration = getResources().getConfiguration();
        ViewGroup.LayoutParams layoutParams;
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (listCount > 3) {
                // The list fills the width minus the side margins.
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
                ((LinearLayout.LayoutParams) layoutParams).leftMargin = listSideMargin;
                ((LinearLayout.LayoutParams) layoutParams).rightMargin = listSideMargin;
                ((LinearLayout.LayoutParams) layoutParams).bottomMargin = listBottomMargin;
                ((LinearLayout.LayoutParams) layoutParams).topMargin = listTopMargin;
                menuList.setLayoutParams(layoutParams);
            }
        } else if (listCount >= 5) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, listHeight);
            ((LinearLayout.LayoutParams) layoutParams).leftMargin = listSideMargin;
            ((LinearLayout.LayoutParams) layoutParams).rightMargin = listSideMargin;
            ((LinearLayout.LayoutParams) layoutParams).bottomMargin = listBottomMargin;
            ((LinearLayout.LayoutParams) layoutParams).topMargin = listTopMargin;
            menuList.setLayoutParams(layoutParams);
        }

    }

    /**
     * Appends one map per title, under the key "title", after any entries already in listData.
     */
    private void buildListData() {
        for (int i = 0; i < titles.length; i++) {
            Map map = new HashMap();
            map.put("title", titles[i]);
            listData.add(map);
        }
    }

    /**
     * MagicBarAdapter is given this bar, and adapterReady records that an adapter is now set.
     */
    private void setListAdapter() {
        ListAdapter listAdapter = new MagicBarAdapter(this);
        menuList.setAdapter(listAdapter);
        adapterReady = true;
    }

    public int getMinItemSpacing() {
        return minItemSpacing;
    }

    /**
     * Applies the visibility to the title row and to each used title. GONE (8) becomes INVISIBLE
     * on the single titles so their slots keep space while the row itself is gone, and unused
     * slots are left alone. Only logs if setItems has not yet inflated the layout.
     */
    public void setTitleVisibility(int visibility) {
        Log.d("AmigoMenu", "setOnlyMenuItemTitleVisibility  mItemCount:" + itemCount);
        if (titleLayout == null) {
            Log.d("AmigoMenu", "setOnlyMenuItemTitleVisibility  mMenuItemTileLayout == null");
        } else {
            titleLayout.setVisibility(visibility);
            int index;
            for (index = 0; index < itemCount; index++) {
                int slot = slotLayouts[itemCount - 1][index];
                if (visibility == View.GONE)
                    titleLayouts[slot].setVisibility(View.INVISIBLE);
                else
                    titleLayouts[slot].setVisibility(visibility);
            }
            // Only VISIBLE (0) counts as shown for the rebuild after a configuration change.
            if (visibility == 0)
                titleVisible = true;
            else
                titleVisible = false;
        }
    }

    public void setMoreItemListener(OnMoreItemListener onMoreItemListener) {
        onMoreClickListener = onMoreItemListener;
    }

    public void setBarCallback(BarCallback barCallback) {
        this.barCallback = barCallback;
    }

    public void setMenuItemListener(MenuItemListener menuItemListener) {
        this.menuItemListener = menuItemListener;
    }

    public void setLongClickListener(MenuItemLongClickListener menuItemLongClickListener) {
        longClickListener = menuItemLongClickListener;
    }

    /**
     * Stores the list titles and sets a new adapter on every call.
     */
    public void setTitles(String[] titles1) {
        titles = titles1;
        setListAdapter();
    }

    /**
     * Takes the icon titles and drawables, the list titles, the MenuItems for the icons, the
     * MenuItems for the list rows and the extra list. Each call inflates a new layout and adds it
     * as another child; onConfigurationChanged calls removeAllViews before calling it again.
     */
    public void setItems(String[] iconTitles, Drawable[] iconDrawables, String[] rowTitles, List iconMenuItems, List rowMenuItems, List extras) {
        menuTitles = iconTitles;
        menuIcons = iconDrawables;
        listTitles = rowTitles;
        this.extraItems = extras;
        menuItems = iconMenuItems;
        listMenuItems = rowMenuItems;
        // itemCount follows the drawable count and is zero when there are no drawables or no
        // MenuItems; slotLayouts covers counts up to four.
        if (iconDrawables == null || iconDrawables.length == 0)
            itemCount = 0;
        else if (iconMenuItems.size() == 0)
            itemCount = 0;
        else
            itemCount = iconDrawables.length;
        // Inflated without attaching, so findViews and binding run before the root is added at the
        // end.
        menuRoot = (LinearLayout) ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(R.layout.amigo_magicbar_menu_item, this, false);
        findViews(menuRoot);
        setupList(rowTitles);
        bindItems(iconTitles, iconDrawables);

        addView(menuRoot);
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    /**
     * Handles the titles the same way as setTitleVisibility and also gives the visibility to the
     * list itself. titleVisible is updated only when the list view exists.
     */
    public void setMenuListVisibility(int visibility) {
        Log.d("AmigoMenu", "setMenuListVisibility  mItemCount" + itemCount);
        if (titleLayout == null) {
            Log.d("AmigoMenu", "setMenuListVisibility  mMenuItemTileLayout == null");
        } else {
            titleLayout.setVisibility(visibility);
            int index;
            for (index = 0; index < itemCount; index++) {
                int slot = slotLayouts[itemCount - 1][index];
                if (visibility == View.GONE)
                    titleLayouts[slot].setVisibility(View.INVISIBLE);
                else
                    titleLayouts[slot].setVisibility(visibility);

            }

            if (menuList != null) {
                menuList.setVisibility(visibility);
                if (visibility == 0)
                    titleVisible = true;
                else
                    titleVisible = false;
            }
        }
    }

    public int getMaxItemSpacing() {
        return maxItemSpacing;
    }

    public int getItemSpacingDelta() {
        return itemSpacingDelta;
    }

    public int getBarExtra() {
        return barExtra;
    }

    public boolean isAdapterReady() {
        return adapterReady;
    }

    @Override
    public void onClick(View view) {
        // Item icons carry their MenuItem id as tag and the more icon carries -100. For an item,
        // the matching enabled MenuItem goes to menuItemListener, and a disabled match ends the
        // search without a call. The more listener is then called for every click, item or more,
        // with the clicked view.
        if (menuItemListener != null && ((Integer) view.getTag()).intValue() != -100)
            for (int i = 0; i < menuItems.size(); i++)
                if (((MenuItem) menuItems.get(i)).getItemId() == ((Integer) view.getTag()).intValue()) {
                    if (!((MenuItem) menuItems.get(i)).isEnabled())
                        break;
                    menuItemListener.onOptionsItemSelected((MenuItem) menuItems.get(i));
                    break;
                }
        if (onMoreClickListener != null)
            onMoreClickListener.onMoreItemSelected(view);
    }

    /**
     * Re-reads listHeight for the new configuration, then rebuilds only when extraItems has
     * entries. Old views are removed, setItems re-inflates with the stored data, and visibility is
     * replayed: on the list when an adapter is set, on the titles alone otherwise. Without extra
     * items the current views stay as they are.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        listHeight = (int) context.getResources().getDimension(R.dimen.amigo_magicbar_max_listview_height);
        if (extraItems != null && extraItems.size() > 0) {
            removeAllViews();
            setItems(menuTitles, menuIcons, listTitles, menuItems, listMenuItems, extraItems);
            if (adapterReady) {
                if (titleVisible)
                    setMenuListVisibility(View.VISIBLE);
                return;
            }
            if (titleVisible)
                setTitleVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        if (menuItemListener != null)
            menuItemListener.onOptionsItemSelected((MenuItem) listMenuItems.get(position));
    }

    @Override
    public boolean onLongClick(View view) {
        if (longClickListener != null) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (((MenuItem) menuItems.get(i)).getItemId() == ((Integer) view.getTag()).intValue()) {
                    if (!((MenuItem) menuItems.get(i)).isEnabled())
                        break;
                    longClickListener.onOptionsItemLongClick((MenuItem) menuItems.get(i));
                    break;
                }
            }
            return true;
        } else {
            return true;
        }

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
