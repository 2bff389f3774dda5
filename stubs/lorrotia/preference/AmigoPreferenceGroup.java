/*
 * Stand-in for the Amigo UI library's AmigoPreferenceGroup (the phone maker's library, served by
 * no registry): a preference that holds others, kept in their order, as Android's
 * PreferenceGroup; j removes one (the app's name for removePreference).
 */
package lorrotia.preference;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AmigoPreferenceGroup extends AmigoPreference {

    private final List<AmigoPreference> preferences = new ArrayList<AmigoPreference>();
    private int currentOrder;
    private boolean attachedToActivity;

    public AmigoPreferenceGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AmigoPreferenceGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public int getPreferenceCount() {
        return preferences.size();
    }

    public AmigoPreference getPreference(int index) {
        return preferences.get(index);
    }

    public boolean addPreference(AmigoPreference preference) {
        if (preferences.contains(preference)) {
            return true;
        }
        if (preference.getOrder() == Integer.MAX_VALUE) {
            preference.setOrder(currentOrder++);
        }
        int at = Collections.binarySearch(preferences, preference);
        preferences.add(at < 0 ? -at - 1 : at, preference);
        if (getPreferenceManager() != null) {
            preference.onAttachedToHierarchy(getPreferenceManager());
        }
        if (attachedToActivity) {
            preference.onAttachedToActivity();
        }
        notifyHierarchyChanged();
        return true;
    }

    public boolean removePreference(AmigoPreference preference) {
        boolean removed = preferences.remove(preference);
        if (removed) {
            preference.onPrepareForRemoval();
            notifyHierarchyChanged();
        }
        return removed;
    }

    public boolean j(AmigoPreference preference) {
        return removePreference(preference);
    }

    public void removeAll() {
        for (AmigoPreference preference : new ArrayList<AmigoPreference>(preferences)) {
            removePreference(preference);
        }
    }

    /** This preference or the first one below it with that key. */
    public AmigoPreference findPreference(CharSequence key) {
        if (TextUtils.equals(getKey(), key)) {
            return this;
        }
        for (AmigoPreference preference : preferences) {
            if (TextUtils.equals(preference.getKey(), key)) {
                return preference;
            }
            if (preference instanceof AmigoPreferenceGroup) {
                AmigoPreference found = ((AmigoPreferenceGroup) preference).findPreference(key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToHierarchy(AmigoPreferenceManager manager) {
        super.onAttachedToHierarchy(manager);
        for (AmigoPreference preference : preferences) {
            preference.onAttachedToHierarchy(manager);
        }
    }

    @Override
    protected void onAttachedToActivity() {
        super.onAttachedToActivity();
        attachedToActivity = true;
        for (AmigoPreference preference : preferences) {
            preference.onAttachedToActivity();
        }
    }

    /** Dependents of a group follow it when it is switched off. */
    @Override
    public void notifyDependencyChange(boolean disableDependents) {
        super.notifyDependencyChange(disableDependents);
        for (AmigoPreference preference : preferences) {
            preference.onDependencyChanged(this, disableDependents);
        }
    }

    @Override
    public void saveHierarchyState(Bundle container) {
        super.saveHierarchyState(container);
        for (AmigoPreference preference : preferences) {
            preference.saveHierarchyState(container);
        }
    }

    @Override
    public void restoreHierarchyState(Bundle container) {
        super.restoreHierarchyState(container);
        for (AmigoPreference preference : preferences) {
            preference.restoreHierarchyState(container);
        }
    }
}
