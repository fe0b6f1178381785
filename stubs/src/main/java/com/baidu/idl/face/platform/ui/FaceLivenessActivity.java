// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served): its liveness screen needs
// the device camera and Baidu's detector, which are not here. This screen only says so; tapping the notice (or
// Back) closes it. It never reports a completion, so mIsCompletion stays false.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setTextColor(Color.WHITE);
        notice.setBackgroundColor(Color.BLACK);
        notice.setTextSize(16);
        notice.setText("此设备无法进行活体检测（没有可用的相机）\n点击返回");
        notice.setOnClickListener(v -> finish());
        setContentView(notice);
    }

    /** Called by the detector when a liveness check ends; subclasses read the pictures here. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
