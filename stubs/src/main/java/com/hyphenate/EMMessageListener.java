// Stand-in for the Hyphenate chat SDK: told of the messages that reached the user while logged out,
// when the user logs in.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
