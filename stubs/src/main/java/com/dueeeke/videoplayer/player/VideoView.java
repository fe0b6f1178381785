// Stand-in for dkplayer's old package (com.dueeeke, not served): the same video view, served today as
// xyz.doikki.videoplayer.player.VideoView (dkplayer-java 3.3.7), which does all the work.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends xyz.doikki.videoplayer.player.VideoView {
    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
