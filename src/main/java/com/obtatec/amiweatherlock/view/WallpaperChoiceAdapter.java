/*
 * List adapter for the lock-background picker dialog, built from two index-aligned string arrays:
 * the display titles and the setting values they stand for. getView binds a row, checks its radio
 * button when its value equals the saved lock background, and attaches a ChoiceClickListener. Row
 * clicks arrive through WallpaperItemClickListener instead. Both paths end in selectItem, which
 * reports the chosen value to the dialog's choiceListener.
 */
package com.obtatec.amiweatherlock.view;

import lorrotia.widget.AmigoRadioButton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.amiweatherlock.framework.Logger;

class WallpaperChoiceAdapter extends BaseAdapter {
    final LockBackgroundDialog picker;
    private LayoutInflater mInflater;
    private String[] titles;
    /**
     * Must be at least as long as titles, because getView and selectItem index it with positions
     * counted from titles.
     */
    private String[] values;
    private UserSettings settings;

    public WallpaperChoiceAdapter(LockBackgroundDialog dialog, Context context) {
        super();
        picker = dialog;
        titles = context.getResources().getStringArray(R.array.lock_wallpaper_choices_titles);
        values = context.getResources().getStringArray(R.array.lock_wallpaper_choices_values);
        mInflater = (LayoutInflater)context.getSystemService("layout_inflater");
    }

    /**
     * Closes the dialog if it is still open, then reports the value at position. The value "2" also
     * passes true as the flag.
     */
    final void selectItem(int position) {
        if (picker.dialog != null && picker.dialog.isShowing()) {
            picker.dialog.dismiss();
        }
        // With no listener set, the dialog still closes but nothing is reported.
        if (picker.choiceListener != null) {
            boolean launchCrop = values[position].equals("2");
            picker.choiceListener.onBackgroundChosen(values[position], launchCrop);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChoiceViewHolder choiceViewHolder = null;
        // A null view means a new row is inflated and its holder is stored as the tag; a recycled
        // row reuses the holder from its tag.
        if (view == null) {
            view = mInflater.inflate(R.layout.lock_wallpage_choice_item, null);
            choiceViewHolder = new ChoiceViewHolder(this);
            choiceViewHolder.titleView = (TextView) view.findViewById(R.id.item_title);
            choiceViewHolder.subtitleView = (TextView)view.findViewById(R.id.item_subTitle);
            choiceViewHolder.radioButton = (AmigoRadioButton)view.findViewById(R.id.radioButton);
            view.setTag(choiceViewHolder);
        } else {
            choiceViewHolder = (ChoiceViewHolder) view.getTag();
            choiceViewHolder.titleView = (TextView) view.findViewById(R.id.item_title);
            choiceViewHolder.subtitleView = (TextView)view.findViewById(R.id.item_subTitle);
            choiceViewHolder.radioButton = (AmigoRadioButton)view.findViewById(R.id.radioButton);
            view.setTag(choiceViewHolder);
        }
        // Each title must contain a '#'. For example, "Title#Sub" shows Title above Sub, while a
        // title without '#' throws ArrayIndexOutOfBoundsException on the subtitle line.
        choiceViewHolder.titleView.setText(titles[position].split("#")[0]);
        choiceViewHolder.subtitleView.setText(titles[position].split("#")[1]);
        // Reads the current setting on every call. The row whose value equals it is checked, so
        // currentBackground must not be null.
        settings = AppDataHolder.getInstance().getSettings().getSettings();
        String currentBackground = settings.getLockBackground();
        Logger.debug("SettingChooseWallpaper", "getView !!!!!!!" + currentBackground);
        if (currentBackground.equals(values[position])) {
            choiceViewHolder.radioButton.setChecked(true);
        } else {
            choiceViewHolder.radioButton.setChecked(false);
        }
        // A new listener is made on each bind, so a recycled row reports its current position and
        // not the one it was first built for.
        choiceViewHolder.radioButton.setOnClickListener(new ChoiceClickListener(this, position));
        return view;
    }
}
