package com.umeng.newxp.view.common.actionbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 界面顶部的标题栏：左侧的返回/首页项，居中的标题与副标题，右侧的动作项。点一个项时执行它的动作，
 * 再通知标题栏的点击监听器。
 */
public class ActionBar extends LinearLayout {
	View.OnClickListener clickListener;
	private final LinearLayout leftArea;
	private final LinearLayout rightArea;
	private TextView titleView;
	private final LinearLayout titleArea;
	private final TextView subtitleView;

	public ActionBar(Context context) {
		this(context, null);
	}

	public ActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		leftArea = new LinearLayout(context);
		addView(leftArea, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		LinearLayout titles = titleArea = new LinearLayout(context);
		titles.setOrientation(VERTICAL);
		titles.setGravity(Gravity.CENTER);
		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setOnClickListener(new ActionBarClickListener(this));
		subtitleView = new TextView(context);
		subtitleView.setVisibility(GONE);
		titles.addView(titleView);
		titles.addView(subtitleView);
		addView(titles, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		rightArea = new LinearLayout(context);
		addView(rightArea, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	private View viewOf(final ActionItem item) {
		View view = item.getView();
		if (view == null) {
			ImageButton button = new ImageButton(getContext());
			button.setImageResource(item.getIndex());
			view = button;
		}
		final ActionBarClickListener barListener = new ActionBarClickListener(this);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				item.performAction(v);
				barListener.onClick(v);
			}
		});
		if (view.getParent() instanceof LinearLayout) {
			((LinearLayout) view.getParent()).removeView(view);
		}
		return view;
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	/** 文字资源作为标题；布局资源（如搜索框）则放在标题的位置上。 */
	public void setTitle(int titleRes) {
		if ("layout".equals(getResources().getResourceTypeName(titleRes))) {
			CharSequence text = titleView.getText();
			titleArea.removeAllViews();
			View.inflate(getContext(), titleRes, titleArea);
			titleArea.getChildAt(0).setOnClickListener(new ActionBarClickListener(this));
			TextView textView = findText(titleArea);
			if (textView != null) {
				titleView = textView;
				titleView.setText(text);
			}
		} else {
			titleView.setText(titleRes);
		}
	}

	public CharSequence getTitle() {
		return titleView.getText();
	}

	public void setSubtitle(String subtitle) {
		subtitleView.setText(subtitle);
		subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
	}

	/** 左侧的项（替换原有的）。 */
	public void setLeftItem(ActionItem item) {
		leftArea.removeAllViews();
		leftArea.addView(viewOf(item));
	}

	/** 加在右侧动作项的最后。 */
	public void addItem(ActionItem item) {
		rightArea.addView(viewOf(item));
	}

	/** 右侧只留这一项。 */
	public void setRightItem(ActionItem item) {
		rightArea.removeAllViews();
		rightArea.addView(viewOf(item));
	}

	public void setItemAt(ActionItem item, int position) {
		rightArea.addView(viewOf(item), Math.min(position, rightArea.getChildCount()));
	}

	public void removeItem(ActionItem item) {
		if (item.getView() != null) {
			leftArea.removeView(item.getView());
			rightArea.removeView(item.getView());
		}
	}

	public int getItemCount() {
		return leftArea.getChildCount() + rightArea.getChildCount();
	}

	public void setOnActionClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}

	public void setVisible(boolean visible) {
		setVisibility(visible ? VISIBLE : GONE);
	}

	private static TextView findText(View view) {
		if (view instanceof TextView) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				TextView text = findText(((ViewGroup) view).getChildAt(i));
				if (text != null) {
					return text;
				}
			}
		}
		return null;
	}
}
