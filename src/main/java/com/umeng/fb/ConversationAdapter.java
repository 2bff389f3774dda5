/*
 * Supplies reply rows for the conversation list by reading the activity's conversation on every
 * call. It holds no copy of the replies, so changes show after notifyDataSetChanged. Recycled rows
 * reuse their views through a ViewHolder stored as the view's tag.
 */
package com.umeng.fb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.fb.model.Reply;
import com.umeng.fb.model.UserReply;
import com.umeng.fb.res.DrawableIds;
import com.umeng.fb.res.LayoutIds;
import com.umeng.fb.res.ResourceIds;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 展示回复列表的ListView adapter。
 * 
 */
class ConversationAdapter extends BaseAdapter {
	final ConversationActivity activity;
	Context context;
	LayoutInflater inflater;

	public ConversationAdapter(ConversationActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		// A null reply list counts as zero rows.
		List<Reply> replies = activity.conversation.getReplies();
		if (replies == null) {
			return 0;
		} else {
			return replies.size();
		}
	}

	@Override
	public Object getItem(int position) {
		return activity.conversation.getReplies().get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the reply itself.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated only when no recycled view is offered; its two TextViews are
		// looked up once and cached in the holder.
		if (convertView == null) {
			convertView = inflater.inflate(
					LayoutIds.replyItemLayout(context), null);
			holder = new ViewHolder(this);
			holder.timeText = ((TextView) convertView
					.findViewById(ResourceIds.timeText(context)));
			holder.contentText = ((TextView) convertView
					.findViewById(ResourceIds.messageText(context)));
			convertView.setTag(holder);// 绑定ViewHolder对象
		} else {
			holder = (ViewHolder) convertView.getTag();// 取出ViewHolder对象
		}

		Reply reply = (Reply) activity.conversation.getReplies().get(position);

		// Layout params are rebuilt on every bind because a recycled row may last have shown the
		// other kind of reply.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// User replies align left with the user background; every other reply aligns right with
		// the developer background.
		if (reply instanceof UserReply) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			holder.contentText.setLayoutParams(lp);
			holder.contentText
					.setBackgroundResource(DrawableIds.userReplyBackground(context));
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			holder.contentText.setLayoutParams(lp);
			holder.contentText
					.setBackgroundResource(DrawableIds.devReplyBackground(context));
		}
		// The time uses the device locale's default date-time format.
		holder.timeText.setText(SimpleDateFormat.getDateTimeInstance().format(
				reply.getCreatedAt()));
		holder.contentText.setText(reply.getContent());
		return convertView;
	}
}
