// Stand-in for the pay-password keypad (com.mock.alipay, not served): what PasswordKeypad reports.
package com.mock.alipay;

public interface Callback {
    void onForgetPassword();

    void onInputCompleted(CharSequence password);

    void onPasswordCorrectly();

    void onCancel();
}
