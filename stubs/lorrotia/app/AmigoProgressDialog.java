/*
 * Stand-in for the Amigo UI library's AmigoProgressDialog (the phone maker's library, served by
 * no registry): an alert dialog with its message over a progress bar; in the horizontal style it
 * also shows "progress/max" and the percent, which ProgressHandler refreshes.
 */
package lorrotia.app;

import android.content.Context;
import android.os.Bundle;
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
        body.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        body.setPadding(pad, pad, pad, pad);
        progressBar = style == STYLE_HORIZONTAL
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        progressBar.setId(R.id.amigo_progress);
        body.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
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
        refresh();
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
