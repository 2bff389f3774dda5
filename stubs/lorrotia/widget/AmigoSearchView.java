/*
 * Stand-in for the Amigo UI library's AmigoSearchView (the phone maker's library, served by no
 * registry): a row of plain views, search icon, query field (SearchAutoComplete), submit and
 * close buttons. Typing reports the text to the query listener, Enter or the submit button
 * submits it (or starts the searchable activity), and a picked suggestion becomes the query.
 * Clicks, keys and suggestion picks go through the library's own listeners.
 */
package lorrotia.widget;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.obtatec.quarivan.R;

public class AmigoSearchView extends LinearLayout {

    final ImageView searchButton;
    final ImageView submitButton;
    final ImageView closeButton;
    final SearchAutoComplete queryTextView;
    SearchableInfo searchable;
    View.OnFocusChangeListener focusChangeListener;
    ListAdapter suggestionsAdapter;
    private SearchTextListener queryListener;
    private an shortQueryListener;
    private boolean iconifiedByDefault = true;
    private boolean iconified = true;

    public AmigoSearchView(Context context) {
        this(context, null);
    }

    public AmigoSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        SearchClickListener click = new SearchClickListener(this);
        searchButton = button(R.id.amigo_search_button, R.drawable.amigo_search_icon, click);
        queryTextView = new SearchAutoComplete(context);
        queryTextView.setId(R.id.amigo_search_src_text);
        queryTextView.setSingleLine();
        queryTextView.setThreshold(1);
        addView(queryTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submitButton = button(R.id.amigo_search_go_btn, R.drawable.amigo_ic_commit_search_api_holo_light, click);
        closeButton = button(R.id.amigo_search_close_btn, R.drawable.amigo_ic_clear_light, click);
        queryTextView.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                onQueryTextChanged(s);
            }

            public void afterTextChanged(Editable s) {
            }
        });
        queryTextView.setOnKeyListener(new SearchKeyListener(this));
        queryTextView.setOnItemClickListener(new SearchItemClickListener(this));
        queryTextView.setOnItemSelectedListener(new SearchItemSelectedListener(this));
        queryTextView.setOnFocusChangeListener(new FocusChangeForwarder(this));
        updateViews();
    }

    private ImageView button(int id, int icon, View.OnClickListener click) {
        ImageView view = new ImageView(getContext());
        view.setId(id);
        view.setImageResource(icon);
        view.setOnClickListener(click);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(size, size));
        return view;
    }

    private void updateViews() {
        boolean hasText = !queryTextView.isEmpty();
        searchButton.setVisibility(iconified ? VISIBLE : GONE);
        queryTextView.setVisibility(iconified ? GONE : VISIBLE);
        submitButton.setVisibility(!iconified && hasText ? VISIBLE : GONE);
        closeButton.setVisibility(!iconified && (hasText || !iconifiedByDefault) ? VISIBLE : GONE);
        closeButton.setEnabled(hasText);
    }

    void onQueryTextChanged(CharSequence newText) {
        updateViews();
        String text = newText.toString();
        if (queryListener != null) {
            queryListener.onQueryTextChange(text);
        }
        if (shortQueryListener != null) {
            shortQueryListener.b(text);
        }
    }

    public void setOnQueryTextListener(SearchTextListener listener) {
        queryListener = listener;
    }

    public void a(SearchTextListener listener) {
        setOnQueryTextListener(listener);
    }

    public void a(an listener) {
        shortQueryListener = listener;
    }

    public void setOnQueryTextFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setSearchableInfo(SearchableInfo searchable) {
        this.searchable = searchable;
    }

    public void setSuggestionsAdapter(ListAdapter adapter) {
        suggestionsAdapter = adapter;
        queryTextView.setAdapter((ListAdapter & android.widget.Filterable) adapter);
    }

    public ListAdapter getSuggestionsAdapter() {
        return suggestionsAdapter;
    }

    public void setIconifiedByDefault(boolean iconify) {
        iconifiedByDefault = iconify;
        iconified = iconify;
        updateViews();
    }

    public void a(boolean iconify) {
        setIconifiedByDefault(iconify);
    }

    public void setIconified(boolean iconify) {
        if (iconify) {
            onCloseClicked();
        } else {
            onSearchClicked();
        }
    }

    public boolean isIconified() {
        return iconified;
    }

    public void setQueryHint(CharSequence hint) {
        queryTextView.setHint(hint);
    }

    public void a(CharSequence hint) {
        setQueryHint(hint);
    }

    public CharSequence getQuery() {
        return queryTextView.getText();
    }

    public CharSequence c() {
        return getQuery();
    }

    public void setQuery(CharSequence query, boolean submit) {
        queryTextView.setText(query);
        if (query != null) {
            queryTextView.setSelection(queryTextView.length());
        }
        if (submit && !TextUtils.isEmpty(query)) {
            onSubmitQuery();
        }
    }

    void onSearchClicked() {
        iconified = false;
        updateViews();
        queryTextView.requestFocus();
    }

    /** Clears the text; with no text left, an iconified-by-default view folds up again. */
    void onCloseClicked() {
        if (queryTextView.isEmpty()) {
            if (iconifiedByDefault) {
                clearFocus();
                iconified = true;
                updateViews();
            }
        } else {
            queryTextView.setText("");
            queryTextView.requestFocus();
        }
    }

    void onSubmitClicked() {
        onSubmitQuery();
    }

    void onSubmitQuery() {
        String query = queryTextView.getText().toString();
        if (TextUtils.getTrimmedLength(query) == 0) {
            return;
        }
        boolean handled = queryListener != null && queryListener.onQueryTextSubmit(query);
        handled |= shortQueryListener != null && shortQueryListener.a(query);
        if (!handled) {
            if (searchable != null) {
                launchQuerySearch(KeyEvent.KEYCODE_UNKNOWN, null, query);
            }
            hideKeyboard();
            queryTextView.dismissDropDown();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Starts the searchable activity with the query, as an ACTION_SEARCH intent. */
    void launchQuerySearch(int actionKey, String actionMsg, String query) {
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(SearchManager.QUERY, query);
        if (actionKey != KeyEvent.KEYCODE_UNKNOWN) {
            intent.putExtra(SearchManager.ACTION_KEY, actionKey);
            intent.putExtra(SearchManager.ACTION_MSG, actionMsg);
        }
        ComponentName component = searchable.getSearchActivity();
        intent.setComponent(component);
        getContext().startActivity(intent);
    }

    boolean onSuggestionsKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.hasNoModifiers()
                && (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH
                        || keyCode == KeyEvent.KEYCODE_TAB)) {
            return onItemClicked(queryTextView.getListSelection(), KeyEvent.KEYCODE_UNKNOWN, null);
        }
        return false;
    }

    private CharSequence suggestionText(int position) {
        ListAdapter adapter = queryTextView.getAdapter();
        Object item = adapter.getItem(position);
        if (adapter instanceof CursorAdapter) {
            return ((CursorAdapter) adapter).convertToString((Cursor) item);
        }
        return String.valueOf(item);
    }

    /** The picked suggestion becomes the query and is submitted. */
    boolean onItemClicked(int position, int actionKey, String actionMsg) {
        if (position < 0 || queryTextView.getAdapter() == null) {
            return false;
        }
        setQuery(suggestionText(position), true);
        queryTextView.dismissDropDown();
        return true;
    }

    /** A suggestion chosen by keys is written into the field without submitting it. */
    boolean onItemSelected(int position) {
        if (position < 0 || queryTextView.getAdapter() == null) {
            return false;
        }
        CharSequence text = suggestionText(position);
        queryTextView.setText(text, false);
        queryTextView.setSelection(text.length());
        return true;
    }

    void refreshState() {
        updateViews();
    }

    /** The query field; its id is amigo_search_src_text. */
    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context) {
            super(context);
        }

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        boolean isEmpty() {
            return TextUtils.getTrimmedLength(getText()) == 0;
        }
    }
}
