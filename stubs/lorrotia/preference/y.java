/*
 * Stand-in for the Amigo UI library's obfuscated lorrotia.preference.y (the phone maker's library,
 * served by no registry): the preference fragment, as Android's PreferenceFragment: it builds its
 * preferences from XML (addPreferencesFromResource), lists them, and f finds one by its key.
 */
package lorrotia.preference;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class y extends Fragment {

    private static final String PREFERENCES_TAG = "android:preferences";

    private AmigoPreferenceManager preferenceManager;
    private ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferenceManager = new AmigoPreferenceManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new ListView(getActivity());
        list.setId(android.R.id.list);
        bindPreferences();
        return list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AmigoPreferenceScreen screen = getPreferenceScreen();
        if (savedInstanceState != null && screen != null) {
            Bundle state = savedInstanceState.getBundle(PREFERENCES_TAG);
            if (state != null) {
                screen.restoreHierarchyState(state);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AmigoPreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            Bundle state = new Bundle();
            screen.saveHierarchyState(state);
            outState.putBundle(PREFERENCES_TAG, state);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        preferenceManager.dismissAll();
    }

    public AmigoPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public AmigoPreferenceScreen getPreferenceScreen() {
        return preferenceManager.getPreferenceScreen();
    }

    public void setPreferenceScreen(AmigoPreferenceScreen screen) {
        if (screen != getPreferenceScreen()) {
            preferenceManager.setPreferenceScreen(screen);
            screen.onAttachedToActivity();
            bindPreferences();
        }
    }

    public void addPreferencesFromResource(int preferencesResId) {
        setPreferenceScreen(preferenceManager.inflateFromResource(getActivity(), preferencesResId,
                getPreferenceScreen()));
    }

    public AmigoPreference findPreference(CharSequence key) {
        return preferenceManager.findPreference(key);
    }

    public AmigoPreference f(String key) {
        return findPreference(key);
    }

    public ListView getListView() {
        return list;
    }

    private void bindPreferences() {
        if (list != null && getPreferenceScreen() != null) {
            PreferenceListAdapter.bind(list, getPreferenceScreen());
        }
    }
}
