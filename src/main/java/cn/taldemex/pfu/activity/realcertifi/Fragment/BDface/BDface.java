/*
 * Extends the liveness screen so that one picture from the completion callback becomes a file.
 * bestImage ranks map entries by the score that score parses out of each key. base64ToBitmap
 * decodes the chosen Base64 string, and ChooseAlbum.compressImage1 writes it out.
 * showMessageDialog builds a single DefaultDialog on first use and reuses it for every later
 * message; its button always finishes the activity.
 */
package cn.taldemex.pfu.activity.realcertifi.Fragment.BDface;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.hyphenate.easeui.utils.ChooseAlbum;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;

/**
 * Face capture of the real-person certification (started by FaceRecogtionFragment with request
 * 1). When the liveness check completes, the best-scored picture is written to a file and the
 * screen closes with result code 2 and the file path in the extra "faceImage". A timeout shows a
 * message whose button closes the screen without a result.
 */
public class BDface extends FaceLivenessActivity {

    /** The result code FaceRecogtionFragment waits for. */
    private static final int RESULT_FACE = 2;

    /**
     * Created on the first message and reused for later ones.
     */
    private DefaultDialog mDefaultDialog;

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // A picture is saved only when status is OK and the superclass field mIsCompletion is set.
        // Any status other than OK or the timeout leaves the screen as it is.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            // The original pictures are preferred; the cropped faces are used only without them.
            String bmpStr = bestImage(base64ImageSrcMap);
            if (bmpStr == null) {
                bmpStr = bestImage(base64ImageCropMap);
            }
            // When both maps are null or empty, the screen stays open with no result and no
            // message.
            if (bmpStr == null) {
                return;
            }
            // A null file means the picture could not be saved. The dialog's button then closes
            // the screen with no result.
            File faceFile = ChooseAlbum.compressImage1(base64ToBitmap(bmpStr));
            if (faceFile == null) {
                showMessageDialog("活体检测", "人脸图片保存失败");
                return;
            }
            // setResult is called before finish so that the result reaches the starting fragment.
            setResult(RESULT_FACE, new Intent().putExtra("faceImage", faceFile.getAbsolutePath()));
            finish();
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            showMessageDialog("活体检测", "采集超时");
        }
    }

    /**
     * The Base64 picture with the highest score. Keys hold the score as their third
     * "_"-separated part, e.g. "bestImage_0_0.9".
     */
    private static String bestImage(HashMap<String, ImageInfo> imageMap) {
        if (imageMap == null || imageMap.isEmpty()) {
            return null;
        }
        // Collections.max compares the parsed scores. For example, keys scoring 0.7 and 0.9 yield
        // the 0.9 picture. On equal scores, which entry wins depends on the HashMap's iteration
        // order.
        return Collections.max(imageMap.entrySet(),
                (o1, o2) -> Float.compare(score(o1.getKey()), score(o2.getKey()))).getValue().getBase64();
    }

    private static float score(String key) {
        String[] parts = key.split("_");
        try {
            // A key with fewer than three parts, or with an unparsable third part, scores 0. Such
            // a key loses to any positive score, and the parse never throws.
            return parts.length < 3 ? 0f : Float.parseFloat(parts[2]);
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    private void showMessageDialog(String title, String message) {
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(BDface.this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDefaultDialog.dismiss();
                            finish();
                        }
                    });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        // Dismissing first means that a dialog already on screen is not shown a second time over
        // itself.
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    /**
     * base64转为bitmap
     */
    private static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
