/*
 * Search screen that wraps a typed keyword in a copy of the fragment's Category and shows the
 * results in a child WallFragment inside the result container. onCreate reads the category from
 * the arguments, createView inflates the layout and wires the input, clear and cancel controls,
 * and onResume sets the title and raises the keyboard. search builds its result config through the
 * shared static umwallHandler, so that handler and the category must both be set before a keyword
 * is submitted.
 */
package com.umeng.newxp.view;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.munion.common.fragment.BaseFragment;
import com.taobao.munion.common.fragment.FragmentViewBase;
import com.umeng.newxp.data.Category;
import com.umeng.newxp.res.ViewIds;
import com.umeng.newxp.res.LayoutIds;
import com.umeng.newxp.b.AdConfig;
import com.umeng.newxp.view.handler.umwall.WallFragment;
import com.umeng.newxp.view.handler.umwall.WallHandler;
import com.umeng.newxp.view.widget.KeyboardListenRelativeLayout;

public class SearchFragment extends BaseFragment {

    /**
     * Shared by every instance; search calls createConfig on it without a null check, so it must
     * be assigned first.
     */
    public static WallHandler umwallHandler;

    EditText searchInput;

    private ImageView clearButton;

    private TextView cancelButton, titleView;

    FrameLayout container;

    public Category category;

    /**
     * Reads the Category stored under the "category" key; when the key is absent, category stays
     * null and onResume leaves the title untouched.
     */
    private void loadCategory() {
        Bundle b = getArguments();
        if (b.containsKey("category")) {
            category = b.getParcelable("category");
        }
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = (FragmentViewBase) inflater.inflate(LayoutIds.searchLayout(getActivity()), null);
        // Kept in a field so that search can hide the keyboard and onResume can show it.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        ((KeyboardListenRelativeLayout) rootView.findViewById(ViewIds.keyboardLayout(getActivity())))
                .setKeyboardListener(new SearchModeListener(this));

        searchInput = (EditText) rootView.findViewById(ViewIds.searchInput(getActivity()));
        clearButton = (ImageView) rootView.findViewById(ViewIds.clearButton(getActivity()));
        cancelButton = (TextView) rootView.findViewById(ViewIds.cancelButton(getActivity()));
        titleView = (TextView) rootView.findViewById(ViewIds.title(getActivity()));
        this.container = (FrameLayout) rootView.findViewById(ViewIds.resultContainer(getActivity()));

        clearButton.setOnClickListener(new ClearTextClickListener(this));

        cancelButton.setOnClickListener(new SearchClickListener(this));

        // The field gets plain text input and a Go action key, and SearchEditorActionListener
        // handles that key.
        if (searchInput != null) {
            searchInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
            searchInput.setImeOptions(EditorInfo.IME_ACTION_GO);
            searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        }
        return rootView;
    }

    /**
     * Compared with -3 in search to decide whether the keyboard is hidden after a query.
     */
    int mode;

    public void search(String keyword) {
        // The keyword goes in as the first constructor argument, followed by the fragment
        // category's name, type, order and extra, so category must be non-null here.
        Category cate = new Category(keyword, category.name, category.type, category.order, category.extra);
        AdConfig config = SearchFragment.umwallHandler.createConfig(2, cate);
        showResult(keyword, getChildFragmentManager(), config);
        if (mode == -3) {
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().peekDecorView()
                    .getWindowToken(), 0);
        }
        // Clearing the field after the results are shown lets the next keyword start from empty.
        searchInput.setText("");
    }

    /**
     * @param dataPool 远程数据池
     */
    public void showResult(String keyword, FragmentManager fm, AdConfig dataPool) {
        // Old result views are removed before the new fragment transaction runs.
        container.removeAllViews();

        FragmentTransaction ft = fm.a();

        // Here the keyword fills both of the first two Category arguments, and the original
        // category's params are carried over.
        Category cate = new Category(keyword, keyword, category.type, category.order, category.extra,
                category.getParams());
        // This changes the passed config itself, so the caller's AdConfig now carries this
        // keyword.
        dataPool.setKeyword(keyword);
        WallFragment fragment = WallFragment.newInstance(dataPool, cate, 0);

        ft.b(ViewIds.resultContainer(getActivity()), fragment);
        ft.j();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadCategory();
    }

    InputMethodManager inputMethodManager;

    @Override
    public void onResume() {
        super.onResume();
        if (category != null) {
            titleView.setText(category.name);
        }

        // Focus is requested first so that the implicit keyboard request targets the search field.
        searchInput.requestFocus();
        inputMethodManager.showSoftInput(searchInput, InputMethodManager.SHOW_IMPLICIT);
    }

}
