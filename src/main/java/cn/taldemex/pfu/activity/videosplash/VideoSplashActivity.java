/*
 * Full-screen intro screen that plays the VideoView from its layout and opens MainActivity when
 * the user taps the button.
 */
package cn.taldemex.pfu.activity.videosplash;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.main.MainActivity;

import com.example.lib_framework.base.BaseActivity;

public class VideoSplashActivity extends BaseActivity {
    public VideoView videoView;
    private Button btn_go;

    @Override
    protected int getLayoutId() {
        // requestWindowFeature throws if it is called after content is added, so this relies on
        // getLayoutId being called before the base class sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_video_splash;
    }

    @Override
    protected void initView() {
        super.initView();
        videoView = (VideoView) findViewById(R.id.videoView);
        btn_go = (Button) findViewById(R.id.btn_go);

         // start plays whatever source the layout gave the VideoView, because this class sets no
         // path or URI.
         videoView.start();
    }

    @Override
    protected void setListener() {
        super.setListener();
         // Each tap starts a new MainActivity on top of this screen.
         btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(VideoSplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

    }

}
