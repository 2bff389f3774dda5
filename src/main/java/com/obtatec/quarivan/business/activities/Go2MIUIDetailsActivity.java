/*
 * Static screen with a back button whose listener is defined elsewhere in the package. Its
 * background depends on the EXTRA_CLICK_FS_ANIM intent extra.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.widget.AmigoButton;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.obtatec.quarivan.R;
import com.obtatec.framework.component.BaseActivity;

public class Go2MIUIDetailsActivity extends BaseActivity {
    
	public static final String EXTRA_CLICK_FS_ANIM = "extra_click_fs_anim";
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_to_miui_details);
        init();
    }
    
    private void init() {
    	RelativeLayout rootViewLayout = (RelativeLayout) findViewById(R.id.root_view);
        
        // A missing intent or a missing extra both give false, so weather_main_add_city_bg is the
        // default background.
        boolean isFullScreenAnimation = false;
        Intent intent = getIntent();
        if (intent != null) {
        	isFullScreenAnimation = intent.getBooleanExtra(EXTRA_CLICK_FS_ANIM, false);
        }
        if (isFullScreenAnimation) {
            rootViewLayout.setBackgroundResource(R.drawable.full_screen_bg);
        } else {
        	rootViewLayout.setBackgroundResource(R.drawable.weather_main_add_city_bg);
        }
        
        AmigoButton backButton = (AmigoButton) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new Go2MiuiDetailsClickListener(this));
    }
}
