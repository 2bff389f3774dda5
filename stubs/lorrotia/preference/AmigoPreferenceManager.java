/*
 * Stand-in for the Amigo UI library's AmigoPreferenceManager (the phone maker's library, served by
 * no registry): builds a preference hierarchy from an XML resource, gives the preferences the
 * app's default SharedPreferences (the same file as Android's PreferenceManager), tells the lists
 * showing them when they change and closes the dialogs still open when their screen goes.
 */
package lorrotia.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public class AmigoPreferenceManager {

    interface TreeListener {
        void onPreferenceChanged(AmigoPreference preference);

        void onHierarchyChanged();
    }

    private final Context context;
    private final List<Dismissable> dismissables = new ArrayList<Dismissable>();
    private final List<TreeListener> listeners = new ArrayList<TreeListener>();
    private SharedPreferences sharedPreferences;
    private String sharedPreferencesName;
    private AmigoPreferenceScreen preferenceScreen;
    private long nextId;

    public AmigoPreferenceManager(Context context) {
        this.context = context;
        sharedPreferencesName = context.getPackageName() + "_preferences";
    }

    public SharedPreferences getSharedPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(sharedPreferencesName, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    public void setSharedPreferencesName(String name) {
        sharedPreferencesName = name;
        sharedPreferences = null;
    }

    long getNextId() {
        return nextId++;
    }

    public AmigoPreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    void setPreferenceScreen(AmigoPreferenceScreen screen) {
        preferenceScreen = screen;
    }

    public AmigoPreference findPreference(CharSequence key) {
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    /** Builds the preferences of an XML resource into root, or into a new screen. */
    public AmigoPreferenceScreen inflateFromResource(Context context, int resId, AmigoPreferenceScreen root) {
        XmlResourceParser parser = context.getResources().getXml(resId);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            if (type != XmlPullParser.START_TAG) {
                throw new InflateException(parser.getPositionDescription() + ": No start tag found!");
            }
            if (root == null) {
                root = (AmigoPreferenceScreen) create(context, parser.getName(), attrs);
                root.onAttachedToHierarchy(this);
            }
            inflateChildren(context, parser, attrs, root);
            return root;
        } catch (InflateException e) {
            throw e;
        } catch (Exception e) {
            throw new InflateException(parser.getPositionDescription() + ": " + e, e);
        } finally {
            parser.close();
        }
    }

    private void inflateChildren(Context context, XmlPullParser parser, AttributeSet attrs, AmigoPreference parent)
            throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            if ("intent".equals(parser.getName())) {
                parent.setIntent(Intent.parseIntent(context.getResources(), parser, attrs));
                continue;
            }
            AmigoPreference preference = create(context, parser.getName(), attrs);
            ((AmigoPreferenceGroup) parent).addPreference(preference);
            inflateChildren(context, parser, attrs, preference);
        }
    }

    /** A tag is a class name; a short one names the library's Amigo class (Preference, ListPreference...). */
    private AmigoPreference create(Context context, String tag, AttributeSet attrs) throws Exception {
        String name = tag.indexOf('.') >= 0 ? tag : "lorrotia.preference.Amigo" + tag;
        return (AmigoPreference) context.getClassLoader().loadClass(name)
                .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
    }

    void addTreeListener(TreeListener listener) {
        listeners.add(listener);
    }

    void onPreferenceChanged(AmigoPreference preference) {
        for (TreeListener l : new ArrayList<TreeListener>(listeners)) {
            l.onPreferenceChanged(preference);
        }
    }

    void onHierarchyChanged() {
        for (TreeListener l : new ArrayList<TreeListener>(listeners)) {
            l.onHierarchyChanged();
        }
    }

    void registerDismissable(Dismissable dismissable) {
        dismissables.add(dismissable);
    }

    void unregisterDismissable(Dismissable dismissable) {
        dismissables.remove(dismissable);
    }

    /** Closes the dialogs of the preferences still open. */
    void dismissAll() {
        for (Dismissable d : new ArrayList<Dismissable>(dismissables)) {
            d.dismissDialog();
        }
        dismissables.clear();
        listeners.clear();
    }
}
