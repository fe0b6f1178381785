// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform, not served): its liveness screen needs the
// vendor's detector, which is not here. This screen takes the face picture from the device's camera instead (an
// image-capture request) and hands it to onLivenessCompletion with status OK, as the only best picture in both maps
// (key "bestImage_0_1.0": its score is the third "_" part). Back or a cancelled capture ends it without a completion.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final int REQUEST_CAPTURE = 1;
    private static final String BEST_IMAGE = "bestImage_0_1.0";

    protected boolean mIsCompletion;
    private File capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView notice = new TextView(this);
        notice.setGravity(Gravity.CENTER);
        notice.setTextColor(Color.WHITE);
        notice.setBackgroundColor(Color.BLACK);
        notice.setTextSize(16);
        notice.setText("请正对手机，拍摄一张本人正脸照片");
        setContentView(notice);
        capture = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(capture)), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        byte[] picture = null;
        try {
            if (resultCode == RESULT_OK && capture.length() > 0) {
                picture = Files.readAllBytes(capture.toPath());
            }
        } catch (IOException ignored) {
            // no picture: ended as a cancelled capture
        } finally {
            capture.delete();
        }
        if (picture == null) {
            finish();
            return;
        }
        HashMap<String, ImageInfo> crop = new HashMap<>();
        HashMap<String, ImageInfo> src = new HashMap<>();
        crop.put(BEST_IMAGE, new ImageInfo(Base64.encodeToString(picture, Base64.NO_WRAP)));
        src.put(BEST_IMAGE, new ImageInfo(Base64.encodeToString(picture, Base64.NO_WRAP)));
        onLivenessCompletion(FaceStatusNewEnum.OK, "活体检测成功", crop, src, 1);
    }

    /** Called when a liveness check ends; subclasses read the pictures here. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
