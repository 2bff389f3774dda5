/*
 * Plain holder for the button, text views and image views of one promoter row.
 */
package com.umeng.newxp.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    Button actionButton;
    TextView title, price, subtitle, count;
    ImageView icon, badge;
}
