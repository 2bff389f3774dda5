/*
 * Plain holder for the image, text and button views of one promoter row, with no behaviour of its
 * own.
 */
package com.umeng.newxp.view;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class PromoterViewHolder {

    ImageView thumbView;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView toggleView;
    TextView descriptionView;

    Button actionButton;
}
