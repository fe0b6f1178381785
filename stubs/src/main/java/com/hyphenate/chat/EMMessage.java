// Stand-in for the Hyphenate chat SDK: one chat message, its body, direction, status, read flags and
// extension attributes. EMChatManager stores it in memory.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CUSTOM }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum ChatType { Chat }

    private static final AtomicLong LAST_ID = new AtomicLong();

    private final Type type;
    private String msgId;
    private final Direct direct;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime;
    private long localTime;
    private boolean acked;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new HashMap<>();
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        long now = System.currentTimeMillis();
        msgId = String.valueOf(LAST_ID.updateAndGet(last -> Math.max(last + 1, now * 1000)));
        msgTime = now;
        localTime = now;
        if (direct == Direct.SEND) {
            from = EMClient.getInstance().getCurrentUser();
        }
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND);
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = createSendMessage(Type.TXT);
        message.setTo(to);
        message.addBody(new EMTextMessageBody(content));
        return message;
    }

    /**
     * sendOriginalImage is ignored in this stub, so an image is never compressed; the SDK uses it
     * to choose between sending the image as it is and a compressed copy.
     */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String to) {
        EMMessage message = createSendMessage(Type.IMAGE);
        message.setTo(to);
        message.addBody(new EMImageMessageBody(imageUri));
        return message;
    }

    /** A copy as the receiver holds it: same id and content, not yet acknowledged. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.status = Status.SUCCESS;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.localTime = msgTime;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public Type getType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public Direct direct() {
        return direct;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * Always Chat in this stub; in the SDK a message can also be a group or chat room message.
     */
    public ChatType getChatType() {
        return ChatType.Chat;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party: the receiver of a sent message, the sender of a received one. */
    public String getUserName() {
        return direct == Direct.SEND ? to : from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    public boolean isAcked() {
        return acked;
    }

    public void setAcked(boolean acked) {
        this.acked = acked;
    }

    /** Percent of the attachment transferred: nothing is transferred here (files stay local), so 0. */
    public int progress() {
        return 0;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack messageStatusCallback() {
        return messageStatusCallback;
    }

    public void setAttribute(String name, boolean value) {
        attributes.put(name, value);
    }

    public String getStringAttribute(String name, String defaultValue) {
        Object value = attributes.get(name);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        Object value = attributes.get(name);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
