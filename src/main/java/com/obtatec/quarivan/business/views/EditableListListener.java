/*
 * Declares callbacks for hiding, showing, swapping, moving and removing list items by position,
 * plus an edit-mode query.
 */
package com.obtatec.quarivan.business.views;

public interface EditableListListener {
    public void setItemHidden(int position);
    public void setItemVisible(int position);
    public void swapItems(int index1, int index2);
    public void remove(int position);
    public boolean isInEditMode();
    public void moveItem(int from, int to);
}
