/*
 * Shows one member card. newInstance packs a layout id, a photo drawable id and a details string
 * array into the arguments, onCreate unpacks them into fields, and onCreateView inflates the
 * layout and binds the photo and texts. Because the values travel in the arguments Bundle, they
 * are kept when the fragment is recreated.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.quarivan.R;
import com.obtatec.framework.TextUrlSpan;

public class MembersFragment extends Fragment {
    @SuppressWarnings("unused")
    private static final String TAG = "MembersFragment";
    private int layoutId;
    private int photoId;
    /**
     * Positional values: index 1 is the name, 2 the job, 3 the company, 4 the link text and 5 the
     * link target. Index 0 is never read here, but the array still needs at least six entries.
     */
    private String[] details;

    private static final String ARG_ID = "id";
    private static final String ARG_PHOTO_ID = "photo_id";
    private static final String ARG_DETAILS = "details";

    public static final MembersFragment newInstance(final int id, final int photoId,
            final String[] details) {
        MembersFragment fragment = new MembersFragment();
        Bundle args = new Bundle(3);
        args.putInt(ARG_ID, id);
        args.putInt(ARG_PHOTO_ID, photoId);
        args.putStringArray(ARG_DETAILS, details);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the photo as the ImageView background rather than as its image source.
     */
    private void setPhoto(View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.photo);
        imageView.setBackgroundResource(photoId);
    }

    private void bindDetails(View view) {
        TextView textView = (TextView) view.findViewById(R.id.name);
        textView.setText(details[1]);
        textView = (TextView) view.findViewById(R.id.jobs);
        textView.setText(details[2]);
        textView = (TextView) view.findViewById(R.id.company);
        textView.setText(details[3]);
        String text = details[4];
        SpannableString linkedText = new SpannableString(text);
        // The clickable span covers details[4] from offset 6 to its end, e.g. a 20-character text
        // is linked on characters 6 to 19. Tapping it opens details[5] through TextUrlSpan.
        linkedText.setSpan(new TextUrlSpan(details[5], view.getContext()), 6, details[4].length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView = (TextView) view.findViewById(R.id.app_infos);
        textView.setText(linkedText);
        // Without LinkMovementMethod the span would not respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        layoutId = args.getInt(ARG_ID);
        photoId = args.getInt(ARG_PHOTO_ID);
        details = args.getStringArray(ARG_DETAILS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The fields are filled in onCreate, which runs before this method, so setPhoto and
        // bindDetails can rely on them.
        ViewGroup view = (ViewGroup) inflater.inflate(layoutId, container, false);
        setPhoto(view);
        bindDetails(view);
        return view;
    }
}
