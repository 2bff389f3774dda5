/*
 * List adapter that draws one row per ThemeInfo. Buttons are shown from the status code
 * DownloadManager returns, and each row gets an ItemButtonClickListener bound to its theme. It
 * also keeps a position-to-ViewHolder list so progress callbacks can reach a visible row without a
 * full redraw.
 */
package com.obtatec.amiweathertheme;

import lorrotia.widget.AmigoProgressBar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtatec.amiweathertheme.download.DownloadManager;
import com.obtatec.amiweathertheme.download.ThemeInfo;

import java.util.ArrayList;

public class ThemeListAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    Context mContext;

    private static final String TAG = "ThemeListAdapter";

    private ArrayList themes;

    /**
     * Indexed by list position; a slot is null when no visible row currently shows that position.
     */
    private ArrayList holders;

    DownloadManager downloader;
    
    public ThemeListAdapter(Context c, ArrayList themes) {
        this.themes = themes;
        mContext = c;
        mInflater = LayoutInflater.from(mContext);
        this.downloader = DownloadManager.getInstance();
        holders = new ArrayList();
    }

    public ViewHolder getHolder(int index) {
        // Returns null for a position past the list's size or for a slot cleared after its view
        // was recycled.
        if (holders.size() > index) {
            return (ViewHolder) holders.get(index);
        }
        return null;
    }

    @Override
    public int getCount() {
        if (themes == null) {
            return 0;
        } else {
            return themes.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's ViewHolder, not its ThemeInfo, and it may be null.
        return getHolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.theme_list_item, null);
            holder = new ViewHolder(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ThemeInfo theme = (ThemeInfo) themes.get(position);
        convertView.setBackgroundResource(theme.getIcon());
        // A recycled holder moves to a new position, so its old slot is cleared and progress for
        // that old theme stops reaching it. For example, a holder at slot 2 reused for position 7
        // clears slot 2, the list is padded with nulls to size 8, and slot 7 takes the holder.
        int oldIndex = holders.indexOf(holder);
        if (oldIndex >= 0) {
            holders.set(oldIndex, null);
        }
        while (holders.size() <= position) {
            holders.add(null);
        }
        holders.set(position, holder);
        holder.appliedIcon = (ImageView) convertView.findViewById(R.id.applied_icon);
        holder.applyButton = (ImageView) convertView.findViewById(R.id.btn_1);
        holder.resumeButton = (ImageView) convertView.findViewById(R.id.btn_2);
        holder.cancelButton = (ImageView) convertView.findViewById(R.id.btn_3);
        holder.downloadButton = (ImageView) convertView.findViewById(R.id.btn_download);
        holder.progressBar = (AmigoProgressBar) convertView.findViewById(R.id.progressBar);
        // Everything is hidden first, so only the controls for the current status stay visible
        // after recycling. An unknown status code leaves the row with no buttons.
        holder.resetViews();
        switch (DownloadManager.getInstance().getStatus(theme.getName(), theme.getUrl())) {
        case 1: // downloading
            holder.cancelButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            break;
        case 2: // not downloaded
            holder.downloadButton.setVisibility(View.VISIBLE);
            break;
        case 3: // currently applied
            holder.appliedIcon.setVisibility(View.VISIBLE);
            break;
        case 4: // downloaded
            holder.applyButton.setVisibility(View.VISIBLE);
            break;
        case 5: // paused
            holder.resumeButton.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }

        // A new listener is made on each bind, so taps act on the theme now shown in this row and
        // not on the one shown before recycling.
        ItemButtonClickListener clickListener = new ItemButtonClickListener(this, holder, theme);
        holder.downloadButton.setOnClickListener(clickListener);
        holder.applyButton.setOnClickListener(clickListener);
        holder.appliedIcon.setOnClickListener(clickListener);
        holder.resumeButton.setOnClickListener(clickListener);
        holder.cancelButton.setOnClickListener(clickListener);

        return convertView;
    }

    public void updateProgress(String dir, int progress) {
        int count = getCount();
        ViewHolder holder = null;
        // Finds the first theme whose name equals dir. If none matches, or that row is not on
        // screen, the update is dropped and the row catches up in its next getView.
        for (int i = 0; i < count; i++) {
            ThemeInfo theme = (ThemeInfo) themes.get(i);
            if (theme.getName().equals(dir)) {
                holder = getHolder(i);
                break;
            }
        }
        if (holder != null) {
            // Progress arriving for a row that still shows resume means the download is running
            // again, so the row switches to the cancel button.
            if (holder.resumeButton.getVisibility() == View.VISIBLE) {
                holder.resumeButton.setVisibility(View.GONE);
                holder.cancelButton.setVisibility(View.VISIBLE);
            }
            holder.setProgress(progress);
        }
    }
}
