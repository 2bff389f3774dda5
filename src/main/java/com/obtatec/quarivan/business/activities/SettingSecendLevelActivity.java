/*
 * Second-level settings screen that picks one preferences fragment from the intent's "type" extra,
 * sets a matching action bar title and places the fragment in fragment_container. The lock screen
 * fragment is loaded by class name, and unknown types fall back to the warning preferences. After
 * the layout is built, a runnable posted on the container lets adjustTopMargin push the content
 * below the action bar and, on KitKat and later, the status bar.
 */
package com.obtatec.quarivan.business.activities;

import lorrotia.app.AmigoActionBar;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.application.AppDataHolder;
import com.obtatec.quarivan.business.fragments.AnimationPrefsFragment;
import com.obtatec.quarivan.business.fragments.AutoUpdatePrefsFragment;
import com.obtatec.quarivan.business.fragments.WarningPrefsFragment;
import com.obtatec.quarivan.framework.utils.DisplayUtils;
import com.obtatec.framework.component.BaseActivity;

public class SettingSecendLevelActivity extends BaseActivity {

    /**
     * Values expected in the "type" extra.
     */
    public static final int TYPE_LOCK = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ANIMATION = 3;
    public static final int TYPE_AUTO_UPDATE = 4;
    private LinearLayout backgroundLayout;
    private LinearLayout contentLayout;
    private LinearLayout fragmentContainer;

    /**
     * Adds to the existing top margin, so each call moves the container down again by the same
     * amount.
     */
    final void adjustTopMargin() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fragmentContainer
                .getLayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            layoutParams.topMargin += getAmigoActionBar().getHeight() + DisplayUtils.getStatusBarHeightPx();
        } else {
            layoutParams.topMargin += getAmigoActionBar().getHeight();
        }
        fragmentContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TransWindowTheme);

        AmigoActionBar actionBar = getAmigoActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Default title; the switch below may replace it.
            actionBar.setTitle(R.string.weather_settings);
        }
        setContentView(R.layout.activity_second_level_setting);

        contentLayout = (LinearLayout) findViewById(R.id.setting_content_layout);
        contentLayout.setBackgroundDrawable(AppDataHolder.getInstance().getDrawableBackground());
        backgroundLayout = (LinearLayout) findViewById(R.id.background_layout);
        backgroundLayout.setBackgroundResource(R.drawable.base_bg_actionbar);

        final Intent intent = getIntent();
        // A missing "type" extra reads as 1, which selects the lock screen fragment.
        int type = intent.getIntExtra("type", 1);
        Fragment fragment = null;
        switch (type) {
            case TYPE_LOCK:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.lock_screen);
                }
                fragment = null;
                try {
                    // Loaded by name, the lock screen fragment may be absent
                    Class<?> lockFragment = Class
                            .forName("com.obtatec.quarivan.business.fragments.LockPrefsFragment");
                    // newInstance needs an accessible no-argument constructor; any exception here
                    // is swallowed and leaves fragment as null.
                    fragment = (Fragment) lockFragment.newInstance();
                } catch (Exception e) {
                }
                break;
            case TYPE_WARNING:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.weather_settings);
                }
                fragment = new WarningPrefsFragment();
                break;
            case TYPE_ANIMATION:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.app_name);
                }
                fragment = new AnimationPrefsFragment();
                break;
            case TYPE_AUTO_UPDATE:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.update_weather_settings);
                }
                fragment = new AutoUpdatePrefsFragment();
                break;
            // Any other type value shows the warning preferences with the general settings title.
            default:
                if (actionBar != null) {
                    actionBar.setTitle(R.string.weather_settings);
                }
                fragment = new WarningPrefsFragment();
                break;
        }

        if (fragment == null) {
            finish();
            return;
        }
        // The commit is queued, so the fragment is attached later, not during this call.
        getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();

        fragmentContainer = (LinearLayout) findViewById(R.id.fragment_container);
        // The posted runnable runs after the current pass, once the container is attached.
        fragmentContainer.post(new SettingSecondLevelRunnable(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return true;
    }

}
