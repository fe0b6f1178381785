// Stand-in for dkplayer's old package (com.dueeeke, not served): the same controller, served today as
// xyz.doikki.videocontroller.StandardVideoController (dkplayer-ui 3.3.7), which does all the work.
package com.dueeeke.videocontroller;

import android.content.Context;

public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {
    public StandardVideoController(Context context) {
        super(context);
    }
}
