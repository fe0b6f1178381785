// Stand-in for the Hyphenate chat SDK: the messages exchanged with one other user, kept in memory in
// time order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat }

    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation() {
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /** Nothing here counts unread messages, so there is nothing to mark. */
    public void markAllMessagesAsRead() {
    }

    public synchronized void removeMessage(String msgId) {
        EMMessage message = find(msgId);
        if (message != null) {
            messages.remove(message);
        }
    }

    synchronized EMMessage find(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }

    /** Adds the message in time order, in place of a stored one with the same id. */
    synchronized void insert(EMMessage message) {
        removeMessage(message.getMsgId());
        int at = messages.size();
        while (at > 0 && messages.get(at - 1).getMsgTime() > message.getMsgTime()) {
            at--;
        }
        messages.add(at, message);
    }
}
