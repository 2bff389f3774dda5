/*
 * Shows one person's card. newInstance packs a layout id, a drawable id for the photo and a string
 * array into the arguments. onCreate unpacks them into fields, and onCreateView inflates the
 * layout and binds the photo and the texts. The helpers read those fields, so they depend on
 * onCreate having run before onCreateView.
 */
package com.obtatec.quarivan.business.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class MemberFragment extends Fragment {

    private static final String TAG = "MembersFragment";

    private static final String ARG_ID = "id";
    
    private static final String ARG_PHOTO_ID = "photo_id";
    
    private static final String ARG_DETAILS = "details";

    private int layoutId;
    
    private int photoResId;
    
    /**
     * Only indexes 1 to 4 are read, so the array needs at least five entries.
     */
    private String[] details;

    public static final MemberFragment newInstance(int layoutId,
            int resId, String[] textDetails) {
        MemberFragment instance = new MemberFragment();
        Bundle arguments = new Bundle(3);
        arguments.putInt(ARG_ID, layoutId);
        arguments.putInt(ARG_PHOTO_ID, resId);
        arguments.putStringArray(ARG_DETAILS, textDetails);
        instance.setArguments(arguments);
        return instance;
    }
    
    private void setPhotoBackground(View root) {
        ImageView photo = (ImageView) root.findViewById(R.id.photo);
        // The drawable is set as the view's background rather than as its image content.
        photo.setBackgroundResource(photoResId);
    }

    /**
     * Maps details[1] to details[4] onto the name, English name, job and description views in that
     * order. A shorter array throws ArrayIndexOutOfBoundsException when the view is created.
     */
    private void bindDetails(View root) {
        TextView name = (TextView) root.findViewById(R.id.member_name);
        name.setText(details[1]);
        TextView nameEnglish = (TextView) root.findViewById(R.id.member_name_english);
        nameEnglish.setText(details[2]);
        TextView job = (TextView) root.findViewById(R.id.member_job);
        job.setText(details[3]);
        TextView workdetails = (TextView) root.findViewById(R.id.description);
        workdetails.setText(details[4]);
    }

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        layoutId = arguments.getInt(ARG_ID);
        photoResId = arguments.getInt(ARG_PHOTO_ID);
        // A missing array comes back as null, and bindDetails then fails with a
        // NullPointerException.
        details = arguments.getStringArray(ARG_DETAILS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        ViewGroup root = (ViewGroup) inflater.inflate(layoutId, container, false);
        setPhotoBackground(root);
        bindDetails(root);
        return root;
    }

}
