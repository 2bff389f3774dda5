/*
 * Dialog with a custom title layout. The title text is kept in a field so it shows whether
 * a(CharSequence) runs before or after onCreate finds titleView.
 */
package com.obtatec.quarivan.widget;

import lorrotia.app.y;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.obtatec.quarivan.R;

public class TitleDialog extends y {

    private CharSequence title;
    private TextView titleView;
    
    public TitleDialog(Context context) {
        super(context);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_title);
        titleView = (TextView) findViewById(R.id.titleView);
        if (title != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void a(CharSequence title) {
        super.a(title);
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
    
}
