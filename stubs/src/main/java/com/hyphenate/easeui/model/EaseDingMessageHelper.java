// Stand-in for the stock EaseUI 3.x "ding" (group read-receipt) message helper: the users who have
// read each message, by message id, in memory. The app only calls delete, which forgets a message.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, List<String>> ackUsers = new HashMap<>();

    private EaseDingMessageHelper() {
    }

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    public synchronized void delete(EMMessage message) {
        if (message != null) {
            ackUsers.remove(message.getMsgId());
        }
    }
}
