// Stand-in for the stock EaseUI 3.x voice message player: plays one message's audio file at a time.
// The app sends no voice messages, so nothing is ever playing here.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;

public class EaseChatRowVoicePlayer {
    private static final EaseChatRowVoicePlayer INSTANCE = new EaseChatRowVoicePlayer();

    private EaseChatRowVoicePlayer() {
    }

    public static EaseChatRowVoicePlayer getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stop() {
    }
}
