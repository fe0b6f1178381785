/*
 * Runs the face liveness check from the Baidu face platform UI. On a successful completion it
 * takes the original frame whose key carries the largest number, decodes its Base64 text into a
 * Bitmap and compresses that to a file. It then posts an UpdataFaceEventBus with the file's path
 * through the default EventBus and closes, so the path string is what hands the result to
 * subscribers.
 */
package cn.taldemex.pfu.activity.updataface;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.taldemex.pfu.activity.realcertifi.Fragment.BDface.DefaultDialog;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.baidu.idl.face.platform.utils.Base64Utils;
import com.hyphenate.easeui.utils.ChooseAlbum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UpdataFace extends FaceLivenessActivity {
    private DefaultDialog mDefaultDialog;
    /**
     * Base64 text of the chosen original frame.
     */
    String bmpStr = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,  HashMap<String, ImageInfo> base64ImageCropMap, HashMap<String, ImageInfo> base64ImageSrcMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageCropMap, base64ImageSrcMap, currentLivenessCount);
        // Work proceeds only when the status is OK and the base-class flag mIsCompletion is set.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            //活体检测裁剪图
            if ((base64ImageCropMap != null) && (base64ImageCropMap.size() > 0)) {
                List list = new ArrayList<>(base64ImageCropMap.entrySet());
                Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                    @Override
                    public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                        // Each key is split on underscores and its third piece parsed as a float;
                        // fewer than three pieces throws ArrayIndexOutOfBoundsException, and a
                        // non-numeric piece throws NumberFormatException. Comparing v2 to v1 sorts
                        // in descending order: keys ending _0.80 and _0.95 come out with 0.95
                        // first.
                        String value1 = o1.getKey().split("_")[2];
                        String value2 = o2.getKey().split("_")[2];
                        Float v1 = Float.valueOf(value1);
                        Float v2 = Float.valueOf(value2);
                        return v2.compareTo(v1);
                    }
                });
                //活体检测原始图
                if ((base64ImageSrcMap != null) && (base64ImageSrcMap.size() > 0)) {
                    List listSrc = new ArrayList<>(base64ImageSrcMap.entrySet());
                    Collections.sort(listSrc, new Comparator<Map.Entry<String, ImageInfo>>() {
                        @Override
                        public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                            String value1 = o1.getKey().split("_")[2];
                            String value2 = o2.getKey().split("_")[2];
                            Float v1 = Float.valueOf(value1);
                            Float v2 = Float.valueOf(value2);
                            return v2.compareTo(v1);
                        }
                    });
                    // After the descending sort, index 0 holds the entry with the largest parsed
                    // value, and only that image is used.
                    bmpStr = ((ImageInfo) ((Map.Entry) listSrc.get(0)).getValue()).getBase64();
                    // The Base64 text is stored in the IntentUtils singleton and read back from it
                    // for decoding.
                    IntentUtils.getInstance().setBitmap(bmpStr);
                    Bitmap bitmap = base64ToBitmap(IntentUtils.getInstance().getBitmap());
                    // compressImage1 turns the Bitmap into a File, and the event carries that
                    // file's path string rather than the bitmap.
                    File compressImage = ChooseAlbum.compressImage1(bitmap);
                    // The event is posted before finish, so subscribers receive the message and
                    // path while this screen is closing.
                    EventBus.getDefault().post(new UpdataFaceEventBus("成功",compressImage.toString()));
                    finish();

                } else {
                    if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
                        finish();
                    }
                }
            }
        }
    }
    private void showMessageDialog(String title, String message) {
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder =
                    new DefaultDialog.Builder( UpdataFace.this );
            builder.setTitle( title )
                    .setMessage( message )
                    .setNegativeButton( "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDefaultDialog.dismiss();
                            finish();

                        }
                    } );
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable( true );
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }
    /**
     * base64转为bitmap
     */
    public Bitmap base64ToBitmap(String base64Data) {
        // The text is decoded with flag 2 before BitmapFactory builds the image; decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] bytes = Base64Utils.decode(base64Data, 2);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

}
