/*
 * Refreshes an AmigoProgressDialog's number and percent labels from its progress bar whenever any
 * message arrives, ignoring the message's contents.
 */
package lorrotia.app;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

class ProgressHandler extends Handler {
        
	final AmigoProgressDialog dialog;
	
	ProgressHandler(final AmigoProgressDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    
                    int progress = dialog.progressBar.getProgress();
                    int Max = dialog.progressBar.getMax();
                    if (dialog.progressNumberFormat != null) {
                        String format = dialog.progressNumberFormat;
                        // Progress and max are the two format arguments. For example, progress 30
                        // and max 120 with "%1$d/%2$d" show 30/120, and a null format blanks the
                        // label.
                        dialog.progressNumberView.setText(String.format(format, progress, Max));
                    } else {
                        dialog.progressNumberView.setText("");
                    }
                    if (dialog.numberProgressRoundoff != null) {
                        // The division is done in double, so 30 of 120 gives 0.25 for the percent
                        // formatter, and a max of 0 yields NaN or Infinity instead of throwing.
                        double percent = (double) progress / (double) Max;
                        String format = dialog.numberProgressRoundoff.format(percent);
                        SpannableString tmp = new SpannableString(format);
                        tmp.setSpan(new StyleSpan(Typeface.BOLD), 0, tmp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dialog.progressPercentView.setText(tmp);
                    } else
                    {
                        dialog.progressPercentView.setText("");
                    }
	}
}
