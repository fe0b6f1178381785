// Stand-in for the Hyphenate chat SDK's chat manager, with no chat server: every user's conversations
// are kept in memory in this process. A sent one-to-one message is stored for the sender and a copy
// for the receiver, whose listeners hear of it when the receiver next logs in. Attachments are local
// files, or are fetched from their remote URL.
package com.hyphenate.chat;

import android.content.Context;
import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMFileMessageBody.EMDownloadStatus;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** How long after sending a message may be recalled. */
    private static final long RECALL_TIME_LIMIT_MS = 2 * 60 * 1000;

    private final EMClient client;
    /** owner -> other user -> conversation */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();
    /** owner -> messages received while the owner was logged out */
    private final Map<String, List<EMMessage>> waiting = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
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
        message.setDirection(EMMessage.Direct.SEND);
        if (message.getBody() instanceof EMFileMessageBody) {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(EMDownloadStatus.SUCCESSED);
        }
        if (message.getBody() instanceof EMImageMessageBody) {
            ((EMImageMessageBody) message.getBody()).setThumbnailDownloadStatus(EMDownloadStatus.SUCCESSED);
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        synchronized (this) {
            conversation(me, to, true).insert(message);
            if (message.getChatType() == EMMessage.ChatType.Chat && !to.equals(me)) {
                EMMessage copy = message.receivedCopy();
                conversation(to, me, true).insert(copy);
                waitingFor(to).add(copy);
            }
        }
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

    public synchronized EMConversation getConversation(String username) {
        return ownConversations().get(username);
    }

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        String me = client.getCurrentUser();
        return me == null ? null : conversation(me, username, createIfNotExists);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(ownConversations());
    }

    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        return ownConversations().remove(username) != null;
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
            waitingFor(message.getTo()).removeIf(waitingMessage -> waitingMessage.getMsgId().equals(id));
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
        EMFileMessageBody body = (EMFileMessageBody) message.getBody();
        download(message, body.getLocalUri(), body.getRemoteUrl(), body.getFileName(), false);
    }

    public void downloadThumbnail(EMMessage message) {
        EMImageMessageBody body = (EMImageMessageBody) message.getBody();
        download(message, body.thumbnailLocalUri(), body.getThumbnailUrl(), "thumb_" + body.getFileName(), true);
    }

    synchronized void deliverWaiting(String user) {
        List<EMMessage> messages = waiting.remove(user);
        if (messages != null && !messages.isEmpty()) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(new ArrayList<>(messages));
            }
        }
    }

    /** A file already at its local Uri succeeds at once; otherwise it is fetched on a worker thread. */
    private void download(EMMessage message, Uri localUri, String remoteUrl, String name, boolean thumbnail) {
        EMCallBack callback = message.messageStatusCallback();
        Context context = client.context();
        if (UriUtils.isFileExistByUri(context, localUri)) {
            finishDownload(message, thumbnail, localUri, callback, 0, null);
            return;
        }
        if (remoteUrl.isEmpty()) {
            finishDownload(message, thumbnail, null, callback, EMError.FILE_NOT_FOUND, "the file is not on this device");
            return;
        }
        setStatus(message, thumbnail, EMDownloadStatus.DOWNLOADING);
        String path = UriUtils.getFilePath(context, localUri);
        File dir = new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "hyphenate");
        File target = path != null && !path.isEmpty() ? new File(path) : new File(dir, message.getMsgId() + "_" + name);
        new Thread(() -> {
            try {
                fetch(remoteUrl, target, message, callback);
                finishDownload(message, thumbnail, Uri.fromFile(target), callback, 0, null);
            } catch (Exception e) {
                finishDownload(message, thumbnail, null, callback, EMError.FILE_DOWNLOAD_FAILED, String.valueOf(e));
            }
        }, "hyphenate-download").start();
    }

    private static void fetch(String url, File target, EMMessage message, EMCallBack callback) throws Exception {
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        URLConnection connection = new URL(url).openConnection();
        long length = connection.getContentLengthLong();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                if (length > 0) {
                    message.setProgress((int) (done * 100 / length));
                    if (callback != null) {
                        callback.onProgress(message.progress(), "");
                    }
                }
            }
        }
    }

    private static void finishDownload(EMMessage message, boolean thumbnail, Uri file, EMCallBack callback,
                                       int error, String description) {
        if (file == null) {
            setStatus(message, thumbnail, EMDownloadStatus.FAILED);
            if (callback != null) {
                callback.onError(error, description);
            }
            return;
        }
        if (thumbnail) {
            ((EMImageMessageBody) message.getBody()).setThumbnailLocalUri(file);
        } else {
            ((EMFileMessageBody) message.getBody()).setLocalUri(file);
        }
        setStatus(message, thumbnail, EMDownloadStatus.SUCCESSED);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static void setStatus(EMMessage message, boolean thumbnail, EMDownloadStatus status) {
        if (thumbnail) {
            ((EMImageMessageBody) message.getBody()).setThumbnailDownloadStatus(status);
        } else {
            ((EMFileMessageBody) message.getBody()).setDownloadStatus(status);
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
            conversation = new EMConversation(other, EMConversation.EMConversationType.Chat);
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

    private List<EMMessage> waitingFor(String user) {
        return waiting.computeIfAbsent(user, k -> new ArrayList<>());
    }

    private EMMessage find(String owner, String other, String msgId) {
        EMConversation conversation = conversation(owner, other, false);
        return conversation == null ? null : conversation.find(msgId);
    }
}
