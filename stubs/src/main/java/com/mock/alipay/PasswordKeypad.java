// Stand-in for the pay-password keypad (com.mock.alipay, not served): a bottom DialogFragment with a row of boxes
// and a 0-9 keypad. Each digit typed shows as a dot; when setPasswordCount() digits are in it calls
// Callback.onInputCompleted and waits for setPasswordState: true calls onPasswordCorrectly, false shows the error
// text and clears the boxes for another try. "忘记密码?" calls onForgetPassword, the close mark or Back onCancel.
package com.mock.alipay;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class PasswordKeypad extends DialogFragment {
    private int passwordCount = 6;
    private Callback callback;
    private final StringBuilder password = new StringBuilder();
    private boolean waiting;             // all digits are in; input pauses until setPasswordState
    private TextView[] boxes = new TextView[0];
    private TextView errorView;

    public PasswordKeypad() {
        setStyle(STYLE_NO_TITLE, 0);
    }

    public void setPasswordCount(int count) {
        passwordCount = count;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPasswordState(boolean correct) {
        setPasswordState(correct, null);
    }

    public void setPasswordState(boolean correct, CharSequence message) {
        waiting = false;
        if (correct) {
            if (callback != null) callback.onPasswordCorrectly();
            return;
        }
        password.setLength(0);
        updateBoxes();
        if (errorView != null) {
            errorView.setText(message == null ? "密码错误" : message);
            errorView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (!isAdded()) super.show(manager, tag);
    }

    /** Does nothing when the keypad was never shown. */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) super.dismissAllowingStateLoss();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) callback.onCancel();
    }

    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private TextView text(CharSequence value, float size, int color) {
        TextView view = new TextView(requireContext());
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        password.setLength(0);
        waiting = false;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(16), dp(8), dp(16), dp(8));

        LinearLayout top = new LinearLayout(requireContext());
        TextView close = text("×", 24, Color.GRAY);
        close.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            if (dialog != null) dialog.cancel();
        });
        top.addView(close, new LinearLayout.LayoutParams(dp(40), dp(40)));
        top.addView(text("请输入支付密码", 17, Color.BLACK), new LinearLayout.LayoutParams(0, dp(40), 1));
        top.addView(new View(requireContext()), new LinearLayout.LayoutParams(dp(40), dp(40)));
        root.addView(top);

        LinearLayout row = new LinearLayout(requireContext());
        boxes = new TextView[passwordCount];
        for (int i = 0; i < passwordCount; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(dp(1), Color.LTGRAY);
            boxes[i] = text("", 20, Color.BLACK);
            boxes[i].setBackground(border);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, dp(48), 1));
        }
        root.addView(row);

        errorView = text("", 13, Color.RED);
        errorView.setVisibility(View.GONE);
        root.addView(errorView);
        TextView forget = text("忘记密码?", 13, Color.parseColor("#5A32D6"));
        forget.setGravity(Gravity.END);
        forget.setPadding(0, dp(8), 0, dp(8));
        forget.setOnClickListener(v -> {
            if (callback != null) callback.onForgetPassword();
        });
        root.addView(forget);

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (int r = 0; r < 4; r++) {
            LinearLayout keyRow = new LinearLayout(requireContext());
            for (int c = 0; c < 3; c++) {
                String key = keys[r * 3 + c];
                TextView button = text(key, 22, Color.BLACK);
                if (!key.isEmpty()) button.setOnClickListener(v -> onKey(key));
                keyRow.addView(button, new LinearLayout.LayoutParams(0, dp(52), 1));
            }
            root.addView(keyRow);
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onKey(String key) {
        if (waiting) return;
        if (key.equals("⌫")) {
            if (password.length() > 0) password.setLength(password.length() - 1);
        } else if (password.length() < passwordCount) {
            password.append(key);
            if (errorView != null) errorView.setVisibility(View.GONE);
        }
        updateBoxes();
        if (password.length() == passwordCount) {
            waiting = true;
            if (callback != null) callback.onInputCompleted(password.toString());
        }
    }

    private void updateBoxes() {
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(i < password.length() ? "●" : "");
    }
}
