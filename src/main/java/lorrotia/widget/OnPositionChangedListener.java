package lorrotia.widget;

public interface OnPositionChangedListener
{

    public abstract void onPositionChanged(int position);
}
