// Stand-in for the stock EaseUI 3.x voice message player: plays one message's audio file at a time.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;

import com.hyphenate.chat.EMFileMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.IOException;

public class EaseChatRowVoicePlayer {
    private static EaseChatRowVoicePlayer instance;

    private final Context context;
    private MediaPlayer player;

    private EaseChatRowVoicePlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized EaseChatRowVoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new EaseChatRowVoicePlayer(context);
        }
        return instance;
    }

    public synchronized boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Stops what is playing and plays the message's local audio file. */
    public synchronized void play(EMMessage message, MediaPlayer.OnCompletionListener listener) throws IOException {
        stop();
        MediaPlayer next = new MediaPlayer();
        next.setDataSource(context, ((EMFileMessageBody) message.getBody()).getLocalUri());
        next.setOnCompletionListener(mp -> {
            stop();
            if (listener != null) {
                listener.onCompletion(mp);
            }
        });
        next.prepare();
        next.start();
        player = next;
    }

    public synchronized void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
