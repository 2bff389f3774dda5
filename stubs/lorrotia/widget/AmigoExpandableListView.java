/*
 * Stand-in for the Amigo UI library's AmigoExpandableListView (the phone maker's library, served
 * by no registry): Android's ExpandableListView that hands its clicks and expansions to the
 * library's listener types and reports the first visible position when it changes.
 */
package lorrotia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

public class AmigoExpandableListView extends ExpandableListView {

    private OnPositionChangedListener positionListener;
    private int lastPosition = -1;

    public AmigoExpandableListView(Context context) {
        super(context);
    }

    public AmigoExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AmigoExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnChildClickListener(final lorrotia.widget.OnChildClickListener listener) {
        super.setOnChildClickListener(listener == null ? null : new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
                return listener.onChildClick(AmigoExpandableListView.this, v, group, child, id);
            }
        });
    }

    public void setOnGroupClickListener(final lorrotia.widget.OnGroupClickListener listener) {
        super.setOnGroupClickListener(listener == null ? null : new ExpandableListView.OnGroupClickListener() {
            public boolean onGroupClick(ExpandableListView parent, View v, int group, long id) {
                return listener.onGroupClick(AmigoExpandableListView.this, v, group, id);
            }
        });
    }

    public void setOnGroupExpandListener(final lorrotia.widget.OnGroupExpandListener listener) {
        super.setOnGroupExpandListener(listener == null ? null : new ExpandableListView.OnGroupExpandListener() {
            public void onGroupExpand(int group) {
                listener.onGroupExpand(group);
            }
        });
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        positionListener = listener;
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        int first = getFirstVisiblePosition();
        if (positionListener != null && first != lastPosition) {
            lastPosition = first;
            positionListener.onPositionChanged(first);
        }
    }
}
