/*
 * Base activity that sends the user to a splash screen and closes itself when the device language
 * is not Chinese. Subclasses get the theme and this check by calling super.onCreate first.
 */
package com.obtatec.quarivan.business.activities;

import android.content.Intent;
import android.os.Bundle;

import com.obtatec.quarivan.R;
import com.obtatec.quarivan.framework.AppConfig;
import com.obtatec.quarivan.framework.utils.LanguageUtils;
import com.obtatec.framework.component.AppComponents;
import com.obtatec.framework.component.BaseActivity;

public class ChineseEvnvironmentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AmigoTheme);
        if (!LanguageUtils.isChinese()) {
            startNextActivity();
            finish();
        }
    }
    private void startNextActivity() {
        Intent intent = null;
        // When auto refresh is disabled, the splash class is named directly. Otherwise an implicit
        // intent is used, with the package name plus ".SplashActivity_Shadow" as its action.
        if (AppConfig.isAutoRefreshDisabled()) {
            intent = new Intent(AppComponents.appContext, com.obvitec.weather.SplashActivity.class);
        } else{
            intent = new Intent(AppComponents.PACKAGE_NAME + ".SplashActivity_Shadow");
        }
        startActivity(intent);
    }
}
