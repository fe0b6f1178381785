/*
 * Shows a dialog that holds only a ProgressBar on a transparent window, and keeps the one dialog
 * it last built so that dismiss can close it.
 */
package cn.taldemex.pfu.utils.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * 加载中弹窗: a spinner over the activity that Back and outside taps do not close; it goes away
 * only through dismiss. dismiss is safe to call when nothing is showing.
 */
public class LoadingIndicatorView {
    private Dialog dialog;

    public LoadingIndicatorView() {
    }

    public void showDialog(Activity activity) {
        // No dialog is built for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A second call while the dialog is showing keeps the existing one, so a single dismiss
        // closes it.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background leaves only the spinner visible over the activity.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                try {
                    dialog.dismiss();
                } catch (IllegalArgumentException e) {
                    // The activity's window is already gone.
                }
            }
            // Cleared even when dismiss threw, so the next showDialog builds a fresh dialog.
            dialog = null;
        }
    }
}
