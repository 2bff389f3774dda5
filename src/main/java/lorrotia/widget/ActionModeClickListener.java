/*
 * While the toolbar is showing, runs the action for the clicked button's id and hides the toolbar;
 * select-all and start-selecting hide and show it again so it stays up for the new selection.
 * Clicks while hidden are ignored.
 */
package lorrotia.widget;

import android.view.View;

class ActionModeClickListener
    implements android.view.View.OnClickListener
{

    final EditTextToolbar actionMode;

    ActionModeClickListener(EditTextToolbar edittexttoolbar)
    {
        actionMode = edittexttoolbar;
    }

    @Override
    public void onClick(View view)
    {
        if(actionMode.isShowing())
        {
            actionMode.performAction(view.getId());
            switch(view.getId())
            {
            default:
                actionMode.hide();
                break;

            case android.R.id.selectAll:
            case android.R.id.startSelectingText:
                actionMode.hide();
                actionMode.show();
                break;
            }
        }
    }
}
