/*
 * Mutable expandable-list position (type CHILD or GROUP, group, child and flat index) drawn from a
 * small shared pool to avoid allocation. obtain and fromPacked take a pooled instance or create
 * one, and callers return it with recycle; the pool keeps at most five and drops any extra. Packed
 * long positions are converted both ways through AmigoExpandableListView's static helpers.
 */
package lorrotia.widget;

import java.util.ArrayList;

class ExpandableListPosition
{

    private static final int MAX_POOL_SIZE = 5;
    public static final int CHILD = 1;
    public static final int GROUP = 2;
    /**
     * Shared by all threads; every access is synchronized on the list itself.
     */
    private static ArrayList pool = new ArrayList(5);
    public int childPos;
    public int groupPos;
    int flatPos;
    public int type;

    private ExpandableListPosition()
    {
    }

    static ExpandableListPosition obtainGroup(int groupPos)
    {
        return obtain(2, groupPos, 0, 0);
    }

    static ExpandableListPosition obtainChild(int groupPos, int childPos)
    {
        return obtain(1, groupPos, childPos, 0);
    }

    static ExpandableListPosition obtain(int type, int groupPos, int childPos, int flatPos)
    {
        ExpandableListPosition expandablelistposition = obtainRecycled();
        expandablelistposition.type = type;
        expandablelistposition.groupPos = groupPos;
        expandablelistposition.childPos = childPos;
        expandablelistposition.flatPos = flatPos;
        return expandablelistposition;
    }

    static ExpandableListPosition fromPacked(long packedPosition)
    {
        // 4294967295L is treated as no position, so null is returned instead of an instance.
        if(packedPosition == 4294967295L)
        {
            return null;
        } else
        {
            ExpandableListPosition expandablelistposition = obtainRecycled();
            expandablelistposition.groupPos = AmigoExpandableListView.getPackedPositionGroup(packedPosition);
            if(AmigoExpandableListView.getPackedPositionType(packedPosition) == 1)
            {
                expandablelistposition.type = 1;
                expandablelistposition.childPos = AmigoExpandableListView.getPackedPositionChild(packedPosition);
            } else
            {
                // Any packed type other than 1 becomes a group; childPos stays 0 from reset.
                expandablelistposition.type = 2;
            }
            return expandablelistposition;
        }
    }

    private void reset()
    {
        groupPos = 0;
        childPos = 0;
        flatPos = 0;
        type = 0;
    }

    private static ExpandableListPosition obtainRecycled()
    {
        ExpandableListPosition expandablelistposition;
        synchronized(pool)
        {
            if(pool.size() <= 0)
                return new ExpandableListPosition();
            expandablelistposition = (ExpandableListPosition)pool.remove(0);
        }
        // A pooled instance keeps its old fields until this reset; a new one already starts at
        // zero.
        expandablelistposition.reset();
        return expandablelistposition;
    }

    long getPackedPosition()
    {
        if(type == 1)
            return AmigoExpandableListView.getPackedPositionForChild(groupPos, childPos);
        else
            return AmigoExpandableListView.getPackedPositionForGroup(groupPos);
    }

    public void recycle()
    {
        synchronized(pool)
        {
            // Five is the MAX_POOL_SIZE limit; a recycled instance may be handed out again, so the
            // caller must stop using it.
            if(pool.size() < 5)
                pool.add(this);
        }
    }

}
