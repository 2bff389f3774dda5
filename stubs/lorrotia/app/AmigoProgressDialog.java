/*
 * Stand-in for the Amigo UI library's AmigoProgressDialog (the phone maker's library, served by
 * no registry): an alert dialog holding a progress bar and its message; in the horizontal style
 * it also shows "progress/max" and the percent, which ProgressHandler refreshes.
 */
package lorrotia.app;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtatec.quarivan.R;

import java.text.NumberFormat;

public class AmigoProgressDialog extends AlertDialog {

    public static final int STYLE_SPINNER = 0;
    public static final int STYLE_HORIZONTAL = 1;

    ProgressBar progressBar;
    TextView progressNumberView;
    TextView progressPercentView;
    String progressNumberFormat = "%1d/%2d";
    NumberFormat numberProgressRoundoff = NumberFormat.getPercentInstance();
    private TextView messageView;
    private CharSequence message;
    private int style = STYLE_SPINNER;
    private int max = 100;
    private int progress;
    private boolean indeterminate = true;
    private ProgressHandler handler;

    public AmigoProgressDialog(Context context) {
        super(context);
    }

    public void setProgressStyle(int style) {
        this.style = style;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Context context = getContext();
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(style == STYLE_HORIZONTAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        progressBar = style == STYLE_HORIZONTAL
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        progressBar.setId(R.id.amigo_progress);
        messageView = new TextView(context);
        messageView.setId(R.id.amigo_message);
        messageView.setPadding(pad, 0, 0, 0);
        body.addView(style == STYLE_HORIZONTAL ? messageView : progressBar);
        body.addView(style == STYLE_HORIZONTAL ? progressBar : messageView,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressNumberView = new TextView(context);
        progressNumberView.setId(R.id.amigo_progress_number);
        progressPercentView = new TextView(context);
        progressPercentView.setId(R.id.amigo_progress_percent);
        if (style == STYLE_HORIZONTAL) {
            handler = new ProgressHandler(this);
            body.addView(progressNumberView);
            body.addView(progressPercentView);
        }
        setCustomView(body);
        super.onCreate(savedInstanceState);
        progressBar.setIndeterminate(indeterminate && style != STYLE_HORIZONTAL);
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        setMessage(message);
        refresh();
    }

    /** The message goes beside the bar, not into the alert's message area. */
    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        }
    }

    public void setMax(int max) {
        this.max = max;
        if (progressBar != null) {
            progressBar.setMax(max);
            refresh();
        }
    }

    public void setProgress(int value) {
        progress = value;
        if (progressBar != null) {
            progressBar.setProgress(value);
            refresh();
        }
    }

    public int getProgress() {
        return progressBar != null ? progressBar.getProgress() : progress;
    }

    private void refresh() {
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }
}
