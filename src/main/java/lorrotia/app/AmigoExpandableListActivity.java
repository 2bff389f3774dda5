/*
 * Hosts an AmigoExpandableListView found by android.R.id.list and, on every content change,
 * registers this activity as its child-click, group-expand and position listener. Methods that
 * call ensureList load a default layout on demand. The selection forwarders read the field
 * directly, so content must already be set before they are called. The adapter is kept in a field
 * so it can be reattached to a list that replaces the old one.
 */
package lorrotia.app;

import lorrotia.widget.AmigoExpandableListView;
import lorrotia.widget.OnChildClickListener;
import lorrotia.widget.OnGroupExpandListener;
import lorrotia.widget.OnPositionChangedListener;
import lorrotia.widget.R;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ExpandableListAdapter;

public class AmigoExpandableListActivity extends AmigoActivity
		implements OnPositionChangedListener , OnChildClickListener, OnGroupExpandListener,
		View.OnCreateContextMenuListener {
	ExpandableListAdapter adapter;
	AmigoExpandableListView expandableListView;
	/**
	 * False until the first onContentChanged; after that, each new content view gets the stored
	 * adapter pushed onto its freshly found list.
	 */
	boolean contentReady = false;
	
	private void ensureList(){
		// Android's setContentView calls onContentChanged, which here assigns the field or throws,
		// so the list is non-null once this returns.
		if(expandableListView == null){
			// default layout holding the expandable list
			setContentView(R.layout.amigo_expandable_list_content);
		}
	}
	
	public AmigoExpandableListView getExpandableListView(){
		ensureList();
		return expandableListView;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
	}
	
	public void setListAdapter(ExpandableListAdapter adapter){
		// Locks on the activity and creates the list first, since setAdapter needs a non-null
		// field.
		synchronized (this) {
			ensureList();
			this.adapter = adapter;
			expandableListView.setAdapter(adapter);
		}
	}
	
	public boolean setSelectedChild(int groupPosition, int childPosition, boolean shouldExpandGroup){
		return expandableListView.setSelectedChild(groupPosition, childPosition, shouldExpandGroup);
	}
	
	@Override
	public boolean onChildClick(AmigoExpandableListView parent, View v,
			int groupPosition, int childPosition, long id){
		// Returning false reports the click as unhandled.
		return false;
	}
	
	public ExpandableListAdapter getExpandableListAdapter(){
		return adapter;
	}
	@Override
	public void onPositionChanged(int position) {
		
	}
	
	public long getSelectedId(){
		return expandableListView.getSelectedId();
	}

	public void setSelectedGroup(int groupPosition){
		expandableListView.setSelectedGroup(groupPosition);
	}

	public long getSelectedPosition(){
		return expandableListView.getSelectedPosition();
	}
	
	@Override
	public void onContentChanged(){
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);
		expandableListView = (AmigoExpandableListView) findViewById(android.R.id.list);
		if(expandableListView == null){
			throw new RuntimeException("Your content must have a AmigoExpandableListView whose id attribute is 'android.R.id.list'");
		}
		if(emptyView != null){
			expandableListView.setEmptyView(emptyView);
		}
		expandableListView.setOnChildClickListener(this);
		expandableListView.setOnGroupExpandListener(this);
		expandableListView.setOnPositionChangedListener(this);
		if(contentReady){
			setListAdapter(adapter);
		}
		contentReady = true;
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
    }
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
        // Makes sure the list exists before the superclass restores saved view state into it.
        ensureList();
        super.onRestoreInstanceState(state);
    }
}
