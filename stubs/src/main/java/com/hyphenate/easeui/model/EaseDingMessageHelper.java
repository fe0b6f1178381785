// Stand-in for the stock EaseUI 3.x "ding" (group read-receipt) message helper: the users who have
// read each message, by message id. The app only calls delete, which forgets a message; there are no
// groups here, so no read receipts are kept and there is nothing to forget.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private EaseDingMessageHelper() {
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public void delete(EMMessage message) {
    }
}
