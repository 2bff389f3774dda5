/*
 * Hosts an AmigoListView found by android.R.id.list and wires it up whenever the content changes:
 * an optional empty view, the item-click forwarder and any stored adapter. Each content change
 * also posts a task to a Handler, which onDestroy cancels. getListView and setListAdapter load a
 * default layout on demand. The selection forwarders need the list already set.
 */
package lorrotia.app;

import lorrotia.widget.AmigoListView;
import lorrotia.widget.R;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public class AmigoListActivity extends AmigoActivity {
	protected ListAdapter listAdapter;
	protected AmigoListView listView;
	private Handler handler = new Handler();
	private boolean contentReady = false;
	
	private Runnable postedTask = new ListPostedTask(this);
	
	private AdapterView.OnItemClickListener itemClickListener = new ItemClickForwarder(this);
	
	private void ensureList(){
		if(listView == null){
			// default layout holding the list
			setContentView(R.layout.amigo_list_content_simple);
		}
	}
	
	public int getSelectedItemPosition(){
		return listView.getSelectedItemPosition();
	}
	
	public void setSelection(int position){
		listView.setSelection(position);
	}

	protected void onListItemClick(AmigoListView l, View v, int position, long id){}
	
	public void setListAdapter(ListAdapter adapter){
		synchronized (this) {
			ensureList();
			this.listAdapter = adapter;
			listView.setAdapter(adapter);
		}
	}
	
	public long getSelectedItemId(){
		return listView.getSelectedItemId();
	}
	
	public AmigoListView getListView(){
		ensureList();
		return listView;
	}
	
	public ListAdapter getListAdapter(){
		return listAdapter;
	}
	
	@Override
	public void onContentChanged(){
		super.onContentChanged();
		View emptyView = findViewById(android.R.id.empty);
		listView = (AmigoListView) findViewById(android.R.id.list);
		if(listView == null){
			throw new RuntimeException("Your content must have a AmigoListView whose id attribute is 'android.R.id.list'");
		}
		if(emptyView != null){
			listView.setEmptyView(emptyView);
		}
		listView.setOnItemClickListener(itemClickListener);
		// On the first content change the flag is false, so no adapter is pushed; on later changes
		// the stored adapter, possibly null, is set on the new list.
		if(contentReady){
			setListAdapter(listAdapter);
		}
		handler.post(postedTask);
		contentReady = true;
	}
	
	@Override
	protected void onDestroy() {
		// Drops a still-pending posted task so it cannot run after destruction.
		handler.removeCallbacks(postedTask);
		super.onDestroy();
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle state) {
        ensureList();
        super.onRestoreInstanceState(state);
    }
}
