/*
 * Builder collects a title, a message, the negative button text and its listener. create inflates
 * dialog_default into a new dialog with the Theme_Light_Dialog style and hides each part that was
 * not given. A builder can be reused: every create call makes a fresh dialog from the builder's
 * current values.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment.BDface;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.taldemex.pfu.R;

/**
 * Message dialog of the face-capture screens: a title, a message and one (negative) button.
 * Built with Builder.
 */
public class DefaultDialog extends Dialog {

    /**
     * theme is a style resource id; create passes R.style.Theme_Light_Dialog.
     */
    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String negativeButtonText;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** The button text and what it does; the listener gets the dialog and BUTTON_NEGATIVE. */
        public Builder setNegativeButton(String negativeButtonText, DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DefaultDialog create() {
            final DefaultDialog dialog = new DefaultDialog(context, R.style.Theme_Light_Dialog);
            // Inflated without a parent and then set as the dialog's whole content.
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
            TextView tvTitle = layout.findViewById(R.id.tv_default_title);
            TextView tvMessage = layout.findViewById(R.id.tv_default_message);
            Button btnNegative = layout.findViewById(R.id.btn_default_negative);

            // A null or empty title hides the title view rather than leaving a blank line. The
            // message below follows the same rule.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
            if (TextUtils.isEmpty(message)) {
                tvMessage.setVisibility(View.GONE);
            } else {
                tvMessage.setText(message);
            }
            // Only null hides the button. An empty text still shows the button blank, unlike the
            // title and message.
            if (negativeButtonText == null) {
                btnNegative.setVisibility(View.GONE);
            } else {
                btnNegative.setText(negativeButtonText);
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener, a tap only dismisses the dialog. A listener has to
                        // dismiss the dialog itself if it wants it closed, as the one in BDface
                        // does.
                        if (negativeButtonClickListener != null) {
                            // The captured final dialog is passed in, so the listener acts on this
                            // very dialog.
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
