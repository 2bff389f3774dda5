/*
 * Runs the e-wall screen: a tabbed ViewPager fed from the static pendingItems list, plus a search
 * bar that switches between a home (logo) view and the search panels. onCreate must run first,
 * because it sets the layout and fills every view field that the other methods touch. Back
 * presses, the keyboard state in searchState and speech-recognition results all pass through
 * setSearchMode, handleBack and search. The static viewPager lets other classes reach the live
 * pager, and onDestroy clears it only when it belongs to this instance.
 */
package com.umeng.newxp.view.handler.ewall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.munion.common.MunionBootstrap;
import com.taobao.munion.ewall.EWallContainerActivity;
import com.taobao.munion.util.IntentExtras;
import com.umeng.newxp.ItemCategory;
import com.umeng.newxp.TemplateStyle;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.model.TabItem;
import com.umeng.newxp.view.widget.KeyboardListenRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class EWallActivity extends FragmentActivity {

    static final String TAG = EWallActivity.class.getCanonicalName();
    /**
     * Makes the request of each page (and of a search).
     */
    private static EwallRequestBuilder searchService = new EwallRequestBuilder();

    private static final int REQUEST_SPEECH = 2199;
    boolean busy;
    EditText searchInput;
    ImageButton backButton;
    View voiceButton;
    View clearButton;
    View searchButton;
    TextView queryText;
    View emptyView;
    View errorView;
    View resultView;
    View homeView;

    InputMethodManager inputManager;
    Handler handler;

    /**
     * Compared with -3 in handleBack and search to decide whether the soft keyboard must be hidden
     * first; this class only reads it.
     */
    int searchState;

    /**
     * Tab list for the pager, read once in onCreate. It must be assigned before the activity is
     * created, and null or a single entry hides the tab indicator.
     */
    public static List pendingItems;

    /**
     * Static handle on the pager of the current instance, so code outside the activity can reach
     * it; set in onCreate and cleared in onDestroy.
     */
    public static ViewPager viewPager;

    /**
     * true shows only the home view; false shows the search panels, focuses the input and asks for
     * the soft keyboard 300 ms later through ShowKeyboardRunnable.
     */
    void setSearchMode(boolean searchOnly) {
        if (searchOnly) {
            homeView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
        } else {
            homeView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.VISIBLE);
            searchInput.requestFocus();
            handler.postDelayed(new ShowKeyboardRunnable(this), 300L);
        }
    }

    /**
     * Back handling in priority order: with the keyboard up, hide it and return home; with the
     * search panel open, return home; otherwise close the activity.
     */
    final void handleBack() {
        if (searchState == -3) { // KEYBOARD
            inputManager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
            setSearchMode(true);
        } else if (emptyView.getVisibility() == View.VISIBLE) {
            setSearchMode(true);
        } else {
            finish();
        }
    }

    /**
     * Starts EWallContainerActivity, not this class, and carries the request model's bundle under
     * the key bundle_main.
     */
    public static void start(Context context, AdConfig requestModel) {
        Intent startSearch = new Intent(context, EWallContainerActivity.class);
        IntentExtras.putBundle(startSearch, "bundle_main", requestModel.toBundle());
        context.startActivity(startSearch);
    }

    /**
     * Builds the request for one page through the shared searchService. A null imageParams yields
     * the APP category; otherwise the tab's own category is copied.
     */
    public AdConfig buildItem(int position, TabItem imageParams) {
        AdConfig requestModel = searchService.createRequest(position, imageParams);
        requestModel.itemCategory = imageParams == null ? ItemCategory.APP : imageParams.category;
        return requestModel;
    }

    public void goBack() {
        handleBack();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }


    /**
     * Resets the screen for a new query: it shows the result layout, returns to home mode, hides
     * the keyboard if it is up, shows the key as the query text, empties the result container and
     * clears the input box.
     */
    public void search(String key) {
        errorView.setVisibility(View.VISIBLE);
        setSearchMode(true);
        if (searchState == -3) { // KEYBOARD
            inputManager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        }
        queryText.setText(key);
        resultContainer.removeAllViews();
        // Runs queued fragment transactions now instead of on a later pass of the main loop.
        getSupportFragmentManager().executePendingTransactions();

        TabItem imageParams = new TabItem(key, key, "", ItemCategory.TB_ITEM, TemplateStyle.WATERFALL);
        searchInput.setText("");
    }

    FrameLayout resultContainer;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the speech request is handled here. The top recognition match
        // is trimmed; a blank one shows a toast instead of searching, and an empty or null list
        // does nothing.
        if (requestCode == REQUEST_SPEECH && resultCode == Activity.RESULT_OK) {
            final ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                final String key = matches.get(0).trim();
                if (!TextUtils.isEmpty(key)) {
                    search(key);
                } else {
                    Toast.makeText(this, "无法识别输入内容哦，亲～", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        // Initializes the library only if no earlier component has done so.
        if (!MunionBootstrap.isInitialized()) {
            MunionBootstrap.init2(getApplication());
        }
        // The layout and every view id come from EwallResourceIds at runtime, and each
        // findViewById below depends on this layout being set first.
        setContentView(EwallResourceIds.getHlEwMainLayout(this));

        handler = new Handler();
        inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        homeView = findViewById(EwallResourceIds.getLogoLayoutId(this));

        emptyView = findViewById(EwallResourceIds.getSearchLayoutId(this));
        resultView = findViewById(EwallResourceIds.getCurtainId(this));

        resultContainer = (FrameLayout) findViewById(EwallResourceIds.getSearchResultContentId(this));
        errorView = findViewById(EwallResourceIds.getSearchResultLayoutId(this));
        queryText = (TextView) findViewById(EwallResourceIds.getSearchTextId(this));

        voiceButton = findViewById(EwallResourceIds.getSearchDeleteId(this));
        backButton = (ImageButton) findViewById(EwallResourceIds.getVoiceSearchId(this));
        backButton.setImageResource(EwallResourceIds.getHlTitleDeleteDrawableId(this));
        busy = false;

        backButton.setOnClickListener(new BackClickListener(this));
        voiceButton.setOnClickListener(new ClearClickListener(this));

        KeyboardListenRelativeLayout contentLayout = (KeyboardListenRelativeLayout) findViewById(EwallResourceIds.getContentLayoutId(this));

        contentLayout.setOnKeyboardStateChangedListener(new KeyboardStateListener(this));

        searchButton = findViewById(EwallResourceIds.getTitleSearchId(this));
        searchInput = (EditText) findViewById(EwallResourceIds.getSearchEditId(this));
        // Plain text input whose IME action key is Go; SearchEditorActionListener receives that
        // action.
        searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setImeOptions(EditorInfo.IME_ACTION_GO);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        clearButton = findViewById(EwallResourceIds.getTitleBackId(this));
        clearButton.setOnClickListener(new SearchClickListener(this));
        searchButton.setOnClickListener(new ToggleClickListener(this));

        // The list is captured once, so assigning a different list to pendingItems later does not
        // change what this adapter was given.
        List items = pendingItems;
        viewPager = (ViewPager) findViewById(EwallResourceIds.getPagerId(this));
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setAdapter(new EwallPagerAdapter(this, getSupportFragmentManager(), items));

        final TabPageIndicator indicator = (TabPageIndicator) findViewById(EwallResourceIds.getPageIndicatorId(this));
        // With fewer than two tabs the indicator is hidden and never bound. Binding it rebuilds
        // the tabs from the adapter and makes the indicator the pager's page change listener.
        if (items == null || items.size() < 2) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.bindPager(viewPager);
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the static pager only if it belongs to this instance, because a newer
        // EWallActivity created before this one is destroyed may already have replaced it.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
        super.onDestroy();
    }

    /**
     * Exposes the default Activity touch handling to other classes.
     */
    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }
}
