/*
 * Displays one photo detail page. newInstance packs the layout id, a background resource id and an
 * array of detail strings into the arguments, and onCreate unpacks them into fields. onCreateView
 * then inflates the layout, sets the photo background and fills the text views from the strings.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class PhotoDetailFragment extends Fragment {
    
    private static final String ARG_ID = "id";
    private static final String ARG_PHOTO_ID = "photo_id";
    private static final String ARG_DETAILS = "details";
    
    private int layoutRes;
    private int photoBackgroundRes;
    /**
     * Indexes 1 to 5 are read and index 0 never is, so the array needs at least six entries or
     * bindDetails throws ArrayIndexOutOfBoundsException.
     */
    private String[] details;
    
    public static final PhotoDetailFragment newInstance(final int resId, final int photoId, String[] detailStrs) {
        
        PhotoDetailFragment fragment = new PhotoDetailFragment();
        Bundle args = new Bundle(3);
        args.putInt(ARG_ID, resId);
        args.putInt(ARG_PHOTO_ID, photoId);
        args.putStringArray(ARG_DETAILS, detailStrs);
        fragment.setArguments(args);
        
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Bundle args = getArguments();
        layoutRes = args.getInt(ARG_ID);
        photoBackgroundRes = args.getInt(ARG_PHOTO_ID);
        details = args.getStringArray(ARG_DETAILS);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        ViewGroup layout = (ViewGroup) inflater.inflate(layoutRes, container, false);
        applyPhotoBackground(layout);
        bindDetails(layout);
        return layout;
    }

    @Override
    public View getView() {
        return super.getView();
    }
    
    private void applyPhotoBackground(final ViewGroup layout) {
        ImageView photo = (ImageView) layout.findViewById(R.id.weather_photo);
        // The photo is applied as the view's background resource, not as its image content.
        photo.setBackgroundResource(photoBackgroundRes);
    }
    
    private void bindDetails(ViewGroup layout) {
        TextView photoLabel = (TextView) layout.findViewById(R.id.photo_label);
        photoLabel.setText(details[1]);
        
        TextView photoCaptureDate = (TextView) layout.findViewById(R.id.photo_date);
        photoCaptureDate.setText(details[2]);
        
        TextView photoLocation = (TextView) layout.findViewById(R.id.photo_location);
        photoLocation.setText(details[3]);
        
        TextView authorDesc = (TextView) layout.findViewById(R.id.version_detail);
        // The text of details[4] runs from offset 6 to its end as a link to details[5]; for
        // example, a 20-character string gets characters 6 to 19 linked. details[4] must be at
        // least 6 characters long, or setSpan throws.
        SpannableString ds = new SpannableString(details[4]);
        ds.setSpan(new URLSpan(details[5]), 6, details[4].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        authorDesc.setText(ds);
        // LinkMovementMethod makes the URLSpan respond to taps, which opens details[5].
        authorDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
