// Stand-in for the Hyphenate chat SDK's chat manager, with no chat server: every user's conversations
// are kept in memory in this process. A sent one-to-one message is stored for the sender and a copy
// for the receiver. Attachments are local files only: there is no file server to fetch them from.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMFileMessageBody.EMDownloadStatus;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {
    /** How long after sending a message may be recalled. */
    private static final long RECALL_TIME_LIMIT_MS = 2 * 60 * 1000;

    private final EMClient client;
    /** owner -> other user -> conversation */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.messageStatusCallback();
        String me = client.getCurrentUser();
        String to = message.getTo();
        if (me == null || to == null || to.isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(me == null ? EMError.USER_NOT_LOGIN : EMError.MESSAGE_INVALID,
                        me == null ? "not logged in" : "the message has no receiver");
            }
            return;
        }
        message.setFrom(me);
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(EMDownloadStatus.SUCCESSED);
        }
        if (message.getBody() instanceof EMImageMessageBody) {
            ((EMImageMessageBody) message.getBody()).setThumbnailDownloadStatus(EMDownloadStatus.SUCCESSED);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        synchronized (this) {
            conversation(me, to, true).insert(message);
            if (!to.equals(me)) {
                conversation(to, me, true).insert(message.receivedCopy());
            }
        }
        // The callback runs on the caller's thread before sendMessage returns. The SDK sends in
        // the background and calls back later from its own thread.
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Stores a message in the current user's conversation with its other party, without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me != null) {
            conversation(me, message.getUserName(), true).insert(message);
        }
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : ownConversations().values()) {
            EMMessage message = conversation.find(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /**
     * The type argument is ignored here: one user name always gives the same conversation. The SDK
     * creates a conversation of the type asked for.
     */
    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String me = client.getCurrentUser();
        return me == null ? null : conversation(me, username, createIfNotExists);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(ownConversations());
    }

    /** Takes back a message the current user sent, from both parties, within two minutes of sending. */
    public void recallMessage(EMMessage message) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (message == null || message.direct() != EMMessage.Direct.SEND) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, "only a sent message can be recalled");
        }
        if (System.currentTimeMillis() - message.getMsgTime() > RECALL_TIME_LIMIT_MS) {
            throw new HyphenateException(EMError.MESSAGE_RECALL_TIME_LIMIT, "the recall time limit has passed");
        }
        String id = message.getMsgId();
        synchronized (this) {
            remove(me, message.getTo(), id);
            remove(message.getTo(), me, id);
        }
    }

    /** Marks a message from the user `to` as read, on both sides. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        String me = client.getCurrentUser();
        if (me == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        synchronized (this) {
            for (EMMessage stored : new EMMessage[]{find(me, to, messageId), find(to, me, messageId)}) {
                if (stored != null) {
                    stored.setAcked(true);
                }
            }
        }
    }

    public void downloadAttachment(EMMessage message) {
        download(message, ((EMFileMessageBody) message.getBody()).getLocalUri(), false);
    }

    public void downloadThumbnail(EMMessage message) {
        download(message, ((EMImageMessageBody) message.getBody()).thumbnailLocalUri(), true);
    }

    /** A file already at its local Uri succeeds at once; any other is not to be had here. */
    private void download(EMMessage message, Uri localUri, boolean thumbnail) {
        boolean found = UriUtils.isFileExistByUri(client.context(), localUri);
        EMDownloadStatus status = found ? EMDownloadStatus.SUCCESSED : EMDownloadStatus.FAILED;
        if (thumbnail) {
            ((EMImageMessageBody) message.getBody()).setThumbnailDownloadStatus(status);
        } else {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(status);
        }
        EMCallBack callback = message.messageStatusCallback();
        if (callback == null) {
            return;
        }
        if (found) {
            callback.onSuccess();
        } else {
            callback.onError(EMError.FILE_NOT_FOUND, "the file is not on this device");
        }
    }

    private Map<String, EMConversation> ownConversations() {
        String me = client.getCurrentUser();
        return me == null ? new HashMap<>() : conversations.computeIfAbsent(me, k -> new LinkedHashMap<>());
    }

    private EMConversation conversation(String owner, String other, boolean create) {
        Map<String, EMConversation> own = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        EMConversation conversation = own.get(other);
        if (conversation == null && create) {
            conversation = new EMConversation();
            own.put(other, conversation);
        }
        return conversation;
    }

    private void remove(String owner, String other, String msgId) {
        EMConversation conversation = conversation(owner, other, false);
        if (conversation != null) {
            conversation.removeMessage(msgId);
        }
    }

    private EMMessage find(String owner, String other, String msgId) {
        EMConversation conversation = conversation(owner, other, false);
        return conversation == null ? null : conversation.find(msgId);
    }
}
