/*
 * Click listener that finishes the given action mode when its view is clicked. The context view it
 * also keeps is not used by onClick.
 */
package com.lorrotia.internal.widget;

import android.view.ActionMode;
import android.view.View;

class ActionModeCloseListener
    implements android.view.View.OnClickListener
{

    ActionModeCloseListener(AmigoActionBarContextView barContextView, ActionMode actionMode)
    {
        contextView = barContextView;
        mode = actionMode;
    }

    @Override
    public void onClick(View v)
    {
        mode.finish();
    }

    final AmigoActionBarContextView contextView;
    final ActionMode mode;
}
