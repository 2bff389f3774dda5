/*
 * Stand-in for the Amigo UI library's AmigoPreference (the phone maker's library, served by no
 * registry): one row of a preference screen, as Android's own Preference: it reads its android:
 * attributes (key, title, summary, defaultValue, dependency, layout...), stores its value in the
 * manager's SharedPreferences under its key, shows itself in a row view, and hands clicks and
 * changes to its listeners (q and p, the app's names for them).
 */
package lorrotia.preference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AmigoPreference implements Comparable<AmigoPreference> {

    private final Context context;
    private AmigoPreferenceManager preferenceManager;
    private long id;
    private p changeListener;
    private q clickListener;
    private int order = Integer.MAX_VALUE;
    private CharSequence title;
    private CharSequence summary;
    private Drawable icon;
    private int iconRes;
    private String key;
    private Intent intent;
    private boolean enabled = true;
    private boolean selectable = true;
    private boolean persistent = true;
    private String dependencyKey;
    private Object defaultValue;
    private boolean dependencyMet = true;
    private int layoutResource = R.layout.amigo_preference;
    private int widgetLayoutResource;
    private List<AmigoPreference> dependents;

    public AmigoPreference(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        if (attrs == null) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeNameResource(i)) {
                case android.R.attr.key:
                    key = attrs.getAttributeValue(i);
                    break;
                case android.R.attr.title:
                    title = PreferenceAttributes.getString(context, attrs, i);
                    break;
                case android.R.attr.summary:
                    summary = PreferenceAttributes.getString(context, attrs, i);
                    break;
                case android.R.attr.icon:
                    iconRes = attrs.getAttributeResourceValue(i, 0);
                    break;
                case android.R.attr.order:
                    order = attrs.getAttributeIntValue(i, order);
                    break;
                case android.R.attr.layout:
                    layoutResource = attrs.getAttributeResourceValue(i, layoutResource);
                    break;
                case android.R.attr.widgetLayout:
                    widgetLayoutResource = attrs.getAttributeResourceValue(i, widgetLayoutResource);
                    break;
                case android.R.attr.enabled:
                    enabled = attrs.getAttributeBooleanValue(i, true);
                    break;
                case android.R.attr.selectable:
                    selectable = attrs.getAttributeBooleanValue(i, true);
                    break;
                case android.R.attr.persistent:
                    persistent = attrs.getAttributeBooleanValue(i, true);
                    break;
                case android.R.attr.dependency:
                    dependencyKey = attrs.getAttributeValue(i);
                    break;
                case android.R.attr.defaultValue:
                    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.defaultValue});
                    defaultValue = onGetDefaultValue(a, 0);
                    a.recycle();
                    break;
                default:
                    break;
            }
        }
    }

    public AmigoPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.preferenceStyle);
    }

    public AmigoPreference(Context context) {
        this(context, null);
    }

    public Context getContext() {
        return context;
    }

    public AmigoPreferenceManager getPreferenceManager() {
        return preferenceManager;
    }

    public SharedPreferences getSharedPreferences() {
        return preferenceManager == null ? null : preferenceManager.getSharedPreferences();
    }

    // ---- listeners (p: change, q: click, as the app calls them)

    public void a(p listener) {
        changeListener = listener;
    }

    public void a(q listener) {
        clickListener = listener;
    }

    public void setOnPreferenceChangeListener(p listener) {
        changeListener = listener;
    }

    public void setOnPreferenceClickListener(q listener) {
        clickListener = listener;
    }

    /** Asks the change listener whether the new value may be stored. */
    protected boolean callChangeListener(Object newValue) {
        return changeListener == null || changeListener.a(this, newValue);
    }

    /** A click on the row: the preference acts, then the listener, then its intent. */
    public void performClick() {
        if (!isEnabled()) {
            return;
        }
        onPreferenceClick();
        if (clickListener != null && clickListener.f(this)) {
            return;
        }
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    protected void onPreferenceClick() {
    }

    // ---- plain properties

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean hasKey() {
        return !TextUtils.isEmpty(key);
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.equals(this.title, title)) {
            this.title = title;
            notifyChanged();
        }
    }

    public void setTitle(int titleRes) {
        setTitle(context.getString(titleRes));
    }

    public CharSequence getSummary() {
        return summary;
    }

    public void setSummary(CharSequence summary) {
        if (!TextUtils.equals(this.summary, summary)) {
            this.summary = summary;
            notifyChanged();
        }
    }

    public void setSummary(int summaryRes) {
        setSummary(context.getString(summaryRes));
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
        notifyChanged();
    }

    public Drawable getIcon() {
        if (icon == null && iconRes != 0) {
            icon = context.getResources().getDrawable(iconRes);
        }
        return icon;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        if (order != this.order) {
            this.order = order;
            notifyHierarchyChanged();
        }
    }

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public int getLayoutResource() {
        return layoutResource;
    }

    public void setLayoutResource(int layoutResId) {
        layoutResource = layoutResId;
    }

    public int getWidgetLayoutResource() {
        return widgetLayoutResource;
    }

    public void setWidgetLayoutResource(int widgetLayoutResId) {
        widgetLayoutResource = widgetLayoutResId;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setDefaultValue(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean isEnabled() {
        return enabled && dependencyMet;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    // ---- the row view

    public View getView(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : onCreateView(parent);
        onBindView(view);
        return view;
    }

    protected View onCreateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutResource, parent, false);
        ViewGroup widgetFrame = (ViewGroup) view.findViewById(android.R.id.widget_frame);
        if (widgetFrame != null) {
            if (widgetLayoutResource != 0) {
                inflater.inflate(widgetLayoutResource, widgetFrame);
            } else {
                widgetFrame.setVisibility(View.GONE);
            }
        }
        return view;
    }

    protected void onBindView(View view) {
        TextView titleView = (TextView) view.findViewById(android.R.id.title);
        if (titleView != null) {
            titleView.setText(getTitle());
            titleView.setVisibility(TextUtils.isEmpty(getTitle()) ? View.GONE : View.VISIBLE);
        }
        TextView summaryView = (TextView) view.findViewById(android.R.id.summary);
        if (summaryView != null) {
            CharSequence text = getSummary();
            summaryView.setText(text);
            summaryView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);
        if (iconView != null) {
            Drawable d = getIcon();
            iconView.setImageDrawable(d);
            iconView.setVisibility(d != null ? View.VISIBLE : View.GONE);
        }
        setEnabledState(view, isEnabled());
    }

    private static void setEnabledState(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                setEnabledState(group.getChildAt(i), enabled);
            }
        }
    }

    /** Tells the list showing this preference to draw it again. */
    protected void notifyChanged() {
        if (preferenceManager != null) {
            preferenceManager.onPreferenceChanged(this);
        }
    }

    protected void notifyHierarchyChanged() {
        if (preferenceManager != null) {
            preferenceManager.onHierarchyChanged();
        }
    }

    // ---- the hierarchy, initial value and dependencies

    protected void onAttachedToHierarchy(AmigoPreferenceManager manager) {
        preferenceManager = manager;
        id = manager.getNextId();
        dispatchSetInitialValue();
    }

    private void dispatchSetInitialValue() {
        if (!shouldPersist() || !getSharedPreferences().contains(key)) {
            if (defaultValue != null) {
                onSetInitialValue(false, defaultValue);
            }
        } else {
            onSetInitialValue(true, null);
        }
    }

    protected void onAttachedToActivity() {
        if (!TextUtils.isEmpty(dependencyKey) && preferenceManager != null) {
            AmigoPreference dependency = preferenceManager.findPreference(dependencyKey);
            if (dependency == null) {
                throw new IllegalStateException("Dependency \"" + dependencyKey
                        + "\" not found for preference \"" + key + "\" (title: \"" + title + "\"");
            }
            dependency.registerDependent(this);
        }
    }

    void onPrepareForRemoval() {
        if (dependencyKey != null && preferenceManager != null) {
            AmigoPreference dependency = preferenceManager.findPreference(dependencyKey);
            if (dependency != null && dependency.dependents != null) {
                dependency.dependents.remove(this);
            }
        }
    }

    private void registerDependent(AmigoPreference dependent) {
        if (dependents == null) {
            dependents = new ArrayList<AmigoPreference>();
        }
        dependents.add(dependent);
        dependent.onDependencyChanged(this, shouldDisableDependents());
    }

    public void setDependency(String dependencyKey) {
        onPrepareForRemoval();
        this.dependencyKey = dependencyKey;
        onAttachedToActivity();
    }

    public String getDependency() {
        return dependencyKey;
    }

    public void notifyDependencyChange(boolean disableDependents) {
        if (dependents == null) {
            return;
        }
        for (AmigoPreference dependent : dependents) {
            dependent.onDependencyChanged(this, disableDependents);
        }
    }

    public void onDependencyChanged(AmigoPreference dependency, boolean disableDependent) {
        if (dependencyMet == disableDependent) {
            dependencyMet = !disableDependent;
            notifyDependencyChange(shouldDisableDependents());
            notifyChanged();
        }
    }

    public boolean shouldDisableDependents() {
        return !isEnabled();
    }

    protected Object onGetDefaultValue(TypedArray a, int index) {
        return null;
    }

    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
    }

    // ---- persistence

    protected boolean shouldPersist() {
        return preferenceManager != null && persistent && hasKey();
    }

    private void store(SharedPreferences.Editor editor) {
        editor.apply();
        notifyChanged();
    }

    protected boolean persistString(String value) {
        if (!shouldPersist()) {
            return false;
        }
        if (!TextUtils.equals(value, getPersistedString(null))) {
            store(getSharedPreferences().edit().putString(key, value));
        }
        return true;
    }

    protected String getPersistedString(String defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getString(key, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistBoolean(boolean value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences sp = getSharedPreferences();
        if (!sp.contains(key) || sp.getBoolean(key, !value) != value) {
            store(sp.edit().putBoolean(key, value));
        }
        return true;
    }

    protected boolean getPersistedBoolean(boolean defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getBoolean(key, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistInt(int value) {
        if (!shouldPersist()) {
            return false;
        }
        SharedPreferences sp = getSharedPreferences();
        if (!sp.contains(key) || sp.getInt(key, ~value) != value) {
            store(sp.edit().putInt(key, value));
        }
        return true;
    }

    protected int getPersistedInt(int defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getInt(key, defaultReturnValue) : defaultReturnValue;
    }

    protected boolean persistStringSet(Set values) {
        if (!shouldPersist()) {
            return false;
        }
        Set<String> copy = new HashSet<String>();
        for (Object v : values) {
            copy.add(String.valueOf(v));
        }
        if (!copy.equals(getPersistedStringSet(null))) {
            store(getSharedPreferences().edit().putStringSet(key, copy));
        }
        return true;
    }

    protected Set getPersistedStringSet(Set defaultReturnValue) {
        return shouldPersist() ? getSharedPreferences().getStringSet(key, defaultReturnValue) : defaultReturnValue;
    }

    // ---- instance state

    public void saveHierarchyState(Bundle container) {
        if (hasKey()) {
            Parcelable state = onSaveInstanceState();
            if (state != null) {
                container.putParcelable(key, state);
            }
        }
    }

    public void restoreHierarchyState(Bundle container) {
        if (hasKey()) {
            Parcelable state = container.getParcelable(key);
            if (state != null) {
                onRestoreInstanceState(state);
            }
        }
    }

    protected Parcelable onSaveInstanceState() {
        return BaseSavedState.EMPTY_STATE;
    }

    protected void onRestoreInstanceState(Parcelable state) {
        if (state != BaseSavedState.EMPTY_STATE && !(state instanceof BaseSavedState)) {
            throw new IllegalArgumentException("Wrong state class -- expecting Preference State");
        }
    }

    @Override
    public int compareTo(AmigoPreference another) {
        if (order != another.order) {
            return order < another.order ? -1 : 1;
        }
        return String.valueOf(title).compareTo(String.valueOf(another.title));
    }

    @Override
    public String toString() {
        return title + " " + summary;
    }

    /** The state a preference keeps across a configuration change. */
    public static class BaseSavedState extends AbsSavedState {

        public BaseSavedState(Parcelable superState) {
            super(superState);
        }

        public BaseSavedState(Parcel source) {
            super(source);
        }
    }
}
