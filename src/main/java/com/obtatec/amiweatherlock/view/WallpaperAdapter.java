/*
 * Supplies the chooser rows from two parallel string arrays, titles shaped "main#summary" and
 * codes at the same index. A row's radio button is checked when its code equals the value from
 * UserSettings.getRingtone(), which is read again on every getView. Selecting a row dismisses the
 * dialog if it is still showing. The row's code then goes to the settings fragment, flagged as
 * video only when it is "2".
 */
package com.obtatec.amiweatherlock.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.obtatec.quarivan.AppRuntime;
import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.settings.UserSettings;
import com.obtatec.amiweatherlock.framework.LockLog;

class WallpaperAdapter extends BaseAdapter {

    private String[] titles;
    /**
     * Must be at least as long as titles, because getCount uses titles while each row reads both
     * arrays at the same index.
     */
    private String[] values;
    private LayoutInflater inflater;
    private UserSettings settings;
    final WallpaperChooserDialog chooser;

    public WallpaperAdapter(WallpaperChooserDialog chooser, Context context) {
        this.chooser = chooser;
        titles = context.getResources().getStringArray(R.array.lock_wallpaper_desc_dp);
        values = context.getResources().getStringArray(R.array.lock_wallpaper_code_dp);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    final void selectWallpaper(int index) {
        if (chooser.dialog != null && chooser.dialog.isShowing()) {
            chooser.dialog.dismiss();
        }
        if (chooser.prefsFragment != null) {
            // Only the code "2" is flagged as video, so codes "1" and "3" both pass false.
            boolean isVideo = values[index].equals("2");
            chooser.prefsFragment.setLockBackground(values[index], isVideo);
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Rows carry no item objects; callers identify a row by its position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        ItemViewHolder holder = null;
        // A row is inflated only when no recycled view is given, and a recycled row reuses the
        // holder stored in its tag. The three child lookups below run in both cases.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.choose_wallpaper_dialog_item, null);
            holder = new ItemViewHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            convertView.setTag(holder);
        }
        holder.titleView = (TextView) convertView
                .findViewById(R.id.choose_alarm_dialog_main_text);
        holder.summaryView = (TextView) convertView
                .findViewById(R.id.choose_alarm_dialog_sumarry);
        holder.radioButton = (RadioButton) convertView
                .findViewById(R.id.choose_alarm_dialog_choose);
        String title = titles[index];
        // Every title must contain '#'. Text before it is the main line and text after it the
        // summary, so "Sunny#Photo" gives "Sunny" and "Photo".
        String[] titleSplit = title.split("#");
        holder.titleView.setText(titleSplit[0]);
        holder.summaryView.setText(titleSplit[1]);
        settings = AppRuntime.getInstance().getConfig().getSettings();
        String activeRingtone = settings.getRingtone();
        LockLog.logWithTag("SettingChooseWallpaper", "getView !!!!!!!" + activeRingtone);
        // Only the matching row is checked. Every other row is explicitly unchecked so a recycled
        // view cannot keep an old check.
        if (activeRingtone.equals(values[index])) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        // A new listener is set on each bind so a click reports this row's index, even in a
        // recycled view.
        holder.radioButton.setOnClickListener(new WallpaperClickListener(this, index));
        return convertView;
    }

}
