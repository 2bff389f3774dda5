/*
 * Adapts the framework ActionMode to a contextual bar run by an AmigoDelegate: title, subtitle and
 * custom view go to the delegate's contextView, and events from an internal MenuBuilder go to the
 * client's ActionMode.Callback. The owner calls createActionMode first so the callback can fill
 * the menu, and invalidate later reruns onPrepareActionMode. finish acts only while the owner's
 * actionMode field points at this instance. It either destroys the mode at once or hands the
 * callback to the owner for deferred destruction, then restores the activity's options menu and
 * clears the shared state. After finish the callback is null, so menu events return false or are
 * ignored.
 */
package lorrotia.app;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.android.internal.view.menu.MenuBuilder;
import com.android.internal.view.menu.MenuPopupHelper;
import com.android.internal.view.menu.SubMenuBuilder;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionMode implements MenuBuilder.Callback
{
    /**
     * Callback of this mode, null once the mode has finished.
     */
    private ActionMode.Callback callback;
    
    private MenuBuilder menu;
    /**
     * Held weakly so this wrapper does not keep the custom view alive on its own.
     */
    private WeakReference customViewRef;
    
    final AmigoDelegate owner;

    @Override
    public void setCustomView(View view)
    {
        owner.contextView.setCustomView(view);
        // The view is stored as well as forwarded, so getCustomView can return it without asking
        // contextView.
        customViewRef = new WeakReference(view);
    }

    @Override
    public void setSubtitle(int resId)
    {
        setSubtitle(owner.context.getResources().getString(resId));      
    }

    @Override
    public void setSubtitle(CharSequence subtitle)
    {
        owner.contextView.setSubtitle(subtitle);
    }

    @Override
    public void setTitle(int resId)
    {
        setTitle(owner.context.getResources().getString(resId));
    }

    @Override
    public void setTitle(CharSequence title)
    {
        owner.contextView.setTitle(title);
    }

    public ActionModeWrapper(AmigoDelegate delegate, Callback modeCallback)
    {
        super();
        owner = delegate;
        callback = modeCallback;
        // Items default to showing on the bar when there is room, unless the inflated menu sets
        // otherwise.
        menu = new MenuBuilder(delegate.getThemedContext()).setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Registers this wrapper so item selection reaches onMenuItemSelected and submenus reach
        // showSubMenu.
        menu.setCallback(this);
    }

    @Override
    public void finish()
    {
        // The identity check makes a second finish, or a finish on a replaced mode, do nothing.
        if(owner.actionMode == this)
        {
            // When checkShowingFlags returns true for the owner's hidden flags, the callback is
            // told right away. Otherwise the mode and callback are parked on the owner for later.
            if(AmigoDelegate.checkShowingFlags(owner.hiddenByApp, owner.hiddenBySystem, false))
            {
                callback.onDestroyActionMode(this);
            }
            else
            {
                // Destroying is deferred until the action bar is shown again
                owner.deferredActionMode = this;
                owner.deferredModeCallback = callback;
             }
            Menu optionMenu = ((AmigoActivity)owner.activity).getOptionMenu();
            if(optionMenu != null)
            {
                ((AmigoActivity)owner.activity).parserMenuIfo(optionMenu);
                ((AmigoActivity)owner.activity).setOptionsMenuHideMode(false);
            }
            else 
            {
                ((AmigoActivity)owner.activity).setOptionsMenuHideMode(true);                
            }
            // Cleared before the bar closes, so any menu event that arrives while it closes is
            // ignored by the null checks below.
            callback = null;
            owner.animateToMode(false);
            owner.contextView.closeMode();
            owner.containerView.sendAccessibilityEvent(32);
            // Cleared last, which is what turns later finish calls into no-ops.
            owner.actionMode = null;
        }
    }

    @Override
    public View getCustomView()
    {
        // Returns null when no view was set or the view has been collected.
        return customViewRef != null ? (View)customViewRef.get() : null;
    }

    @Override
    public Menu getMenu()
    {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater()
    {
        // A new inflater on each call, bound to the themed context so inflated items follow the
        // theme.
        return new MenuInflater(owner.getThemedContext());
    }

    @Override
    public CharSequence getSubtitle()
    {
        return owner.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle()
    {
        return owner.contextView.getTitle();
    }

    @Override
    public void invalidate()
    {
        // Change notifications are paused so the callback's edits are applied as one batch. The
        // finally block resumes them even if the callback throws.
        menu.stopDispatchingItemsChanged();
        try
        {
            callback.onPrepareActionMode(this, menu);
        }
        finally
        {
            menu.startDispatchingItemsChanged();
        }
    }
    
    @Override
    public boolean isTitleOptional()
    {
        return owner.contextView.isTitleOptional();
    }
    
    
    public boolean onMenuItemSelected(com.android.internal.view.menu.MenuBuilder menu, MenuItem item)
    {
        if(callback != null)
            return callback.onActionItemClicked(this, item);
        else
            return false;
    }
    
    /**
     * Reruns prepare so the menu is current, then opens the overflow.
     */
    public void onMenuModeChange(MenuBuilder menu)
    {
        if(callback != null)
        {
            invalidate();
            owner.contextView.showOverflowMenu();
        }
    }
    
    public boolean createActionMode()
    {
        // Same batching as invalidate, and the callback's result decides whether the mode starts.
        menu.stopDispatchingItemsChanged();
        try
        {
            return callback.onCreateActionMode(this, menu);
        }
        finally
        {
            menu.startDispatchingItemsChanged();
        }
    }

    public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing)
    {
    }

    public boolean showSubMenu(SubMenuBuilder subMenu)
    {
        if(callback == null)
            return false;
        // Returns true whenever the mode is active, even when the submenu has no visible items and
        // so no popup is shown.
        if(subMenu.hasVisibleItems())
            (new MenuPopupHelper(owner.getThemedContext(), subMenu)).show();
        return true;
    }

    public void onSubMenuClosed(SubMenuBuilder subMenu)
    {
    }

    @Override
    public void setTitleOptionalHint(boolean titleOptional)
    {
        super.setTitleOptionalHint(titleOptional);
        // Keeps the framework's hint and the contextView's setting in step.
        owner.contextView.setTitleOptional(titleOptional);
    }
    
    public ActionMode.Callback getCallback()
    {
        return callback;
    }
}
