/*
 * Defines callbacks that report a drag opening or closing something, with progress updates in
 * between.
 */
package lorrotia.app;

/**
 * 拖动打开/关闭过程的回调
 */
@SuppressWarnings("all")
public interface DragListener {
    void onDragOpenStart();

    void onDragOpenEnd();

    void onDragUpdate(float percent, int offset);

    void onDragCloseEnd();
}
