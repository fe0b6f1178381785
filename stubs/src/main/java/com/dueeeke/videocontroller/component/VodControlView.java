// Stand-in for dkplayer's old package (com.dueeeke, not served): the same controller component, served today as
// xyz.doikki.videocontroller.component.VodControlView (dkplayer-ui 3.3.7), which does all the work.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class VodControlView extends xyz.doikki.videocontroller.component.VodControlView {
    public VodControlView(Context context) {
        super(context);
    }
}
