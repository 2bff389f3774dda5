/*
 * Shows the default feedback conversation in a ListView, with a pull-down header hidden at first
 * and an input box for new replies. onCreate wires everything in order: the conversation is
 * fetched before the adapter and reply listener read it, and the header is added before
 * setAdapter, which older ListView versions require. The package-level fields are shared state
 * used by the adapter and the listener classes. Any exception during setup closes the screen.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.umeng.fb.res.LayoutIds;
import com.umeng.fb.res.ResourceIds;

/**
 * 会话页面展示activity。
 * 
 */
public class ConversationActivity extends Activity {
	private static final String TAG = ConversationActivity.class.getName();
	ConversationAdapter adapter;
	private FeedbackAgent agent;
	EditText inputEdit;
	com.umeng.fb.model.Conversation conversation;
	ListView listView;
	RelativeLayout headerView;
	/**
	 * touchStartY is set on ACTION_DOWN by the touch listener; headerHeight and originalPaddingTop
	 * come from the measured header in addHeader.
	 */
	int touchStartY;
	int headerHeight;
	int originalPaddingTop;

	/**
	 * Measures a view that has not been laid out yet, so getMeasuredHeight is usable. Width
	 * follows the layout params with a zero parent size. Height is exact when a positive height is
	 * set, and unconstrained otherwise.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int widthSpec = ViewGroup.getChildMeasureSpec(0, 0,
				layoutParams.width);
		int lpHeight = layoutParams.height;
		int heightSpec;
		if (lpHeight > 0) {
			heightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight,
					View.MeasureSpec.EXACTLY);
		} else {
			heightSpec = View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED);
		}
		view.measure(widthSpec, heightSpec);
	}

	private void addHeader() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		headerView = (RelativeLayout)
				inflater.inflate(LayoutIds.headerLayout(this), listView, false);
		listView.addHeaderView(headerView);
		measureView(headerView);
		headerHeight = headerView.getMeasuredHeight();
		originalPaddingTop = headerView.getPaddingTop();
		// A top padding of minus the measured height pushes the header fully out of view until a
		// pull sets a larger padding.
		headerView.setPadding(headerView.getPaddingLeft(), -headerHeight,
				headerView.getPaddingRight(), headerView.getPaddingBottom());
		headerView.setVisibility(View.GONE);
		listView.setOnTouchListener(new ListTouchListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
	}

	/**
	 * 注册数据更新回调
	 */
	void registerListener() {
		RefreshReplyListener listener = new RefreshReplyListener(this);
		conversation.addReplyListener(listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.conversationLayout(this));
		try {
			agent = new FeedbackAgent(this);
			conversation = agent.getDefaultConversation();
			listView = (ListView) findViewById(ResourceIds.listView(this));
			addHeader();
			adapter = new ConversationAdapter(this, this);
			listView.setAdapter(adapter);
			registerListener();
			View contactView = findViewById(ResourceIds.contactButton(this));
			contactView.setOnClickListener(new OpenContactListener(this));
			if (agent.getUserInfoLastUpdateAt() > 0) {
				//用户已经设置了联系方式，那么便隐藏联系方式设置按钮
				contactView.setVisibility(View.GONE);
			}

			View backView = findViewById(ResourceIds.backButton(this));
			backView.setOnClickListener(new ConversationBackListener(this));

			inputEdit = ((EditText) findViewById(ResourceIds.messageText(this)));
			findViewById(ResourceIds.sendButton(this)).setOnClickListener(
					new SendClickListener(this));
		} catch (Exception exp) {
            exp.printStackTrace();
			finish();
		}
	}
}
