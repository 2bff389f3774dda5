/*
 * Holds one tab's icon, text, description, custom view, tag and listener for the AmigoDelegate
 * that owns it. A position of -1 means no index has been assigned yet. Once setPosition gives the
 * tab an index, each visible change asks host.tabScrollView to redraw that slot. Calling select
 * hands the tab back to the host.
 */
package lorrotia.app;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public class ActionTab extends Tab {
	private Drawable icon;
	private CharSequence text;
	private CharSequence contentDescription;
	private View customView;
	private Object tag;
	private TabListener tabListener;
	/**
	 * Stays -1 until setPosition runs. The setters below compare it against 0 to skip redraws
	 * while the tab has no slot.
	 */
	private int position = -1;
	final AmigoDelegate host;

	public ActionTab(AmigoDelegate activity) {
		host = activity;
	}

	@Override
	public int getPosition() {
		return position;
	}

	@Override
	public Tab setIcon(int resId) {
		// The resource overloads resolve through host.context and then call the Drawable or
		// CharSequence setter, so they trigger the same redraw.
		return setIcon(host.context.getResources().getDrawable(resId));
	}

	@Override
	public Tab setTabListener(TabListener listener) {
		tabListener = listener;
		return this;
	}

	@Override
	public Tab setIcon(Drawable icon) {
		this.icon = icon;
		if (position >= 0)
			host.tabScrollView.refreshTab(position);
		return this;
	}

	@Override
	public Tab setCustomView(View view) {
		customView = view;
		if (position >= 0)
			host.tabScrollView.refreshTab(position);
		return this;
	}

	@Override
	public Tab setText(CharSequence text) {
		this.text = text;
		if (position >= 0)
			host.tabScrollView.refreshTab(position);
		return this;
	}

	@Override
	public Tab setTag(Object tag) {
		this.tag = tag;
		// The tag is never displayed, so unlike the other setters it triggers no redraw.
		return this;
	}

	@Override
	public Tab setText(int resId) {
		return setText(host.context.getResources()
				.getText(resId));
	}

	@Override
	public Tab setContentDescription(CharSequence contentDesc) {
		this.contentDescription = contentDesc;
		if (position >= 0)
			host.tabScrollView.refreshTab(position);
		return this;
	}

	@Override
	public Drawable getIcon() {
		return icon;
	}

	@Override
	public Tab setCustomView(int layoutResId) {
		// Inflates with the host's themed context and no parent, so the layout root's own layout_
		// attributes are not applied.
		return setCustomView(LayoutInflater.from(host.getThemedContext()).inflate(
				layoutResId, null));
	}

	@Override
	public CharSequence getText() {
		return text;
	}

	@Override
	public Tab setContentDescription(int resId) {
		return setContentDescription(host.context.getResources()
				.getText(resId));
	}

	@Override
	public View getCustomView() {
		return customView;
	}

	@Override
	public Object getTag() {
		return tag;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public void select() {
		host.selectTab(this);
	}

	@Override
	public CharSequence getContentDescription() {
		return contentDescription;
	}

	public TabListener getTabListener() {
		return tabListener;
	}

}
