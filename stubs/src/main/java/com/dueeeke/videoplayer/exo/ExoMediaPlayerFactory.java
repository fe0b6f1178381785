// Stand-in for dkplayer's ExoPlayer factory (com.dueeeke, not served; the ExoPlayer it needs is not served either):
// makes the served Android MediaPlayer based player of dkplayer-java 3.3.7 instead.
package com.dueeeke.videoplayer.exo;

import android.content.Context;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<AbstractPlayer> {
    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public AbstractPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
