/*
 * Shows the splash layout, then after a fixed 1.5-second delay opens the login screen when the
 * stored token is empty or the main screen otherwise, and finishes itself. initView starts this
 * delayed routing through loadData.
 */
package cn.taldemex.pfu.activity.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import androidx.annotation.RequiresApi;

import cn.taldemex.pfu.R;
import cn.taldemex.pfu.activity.guide.sharedPreferences.SharedUtils;
import cn.taldemex.pfu.activity.login.LoginActivity;
import cn.taldemex.pfu.activity.main.MainActivity;

import com.example.lib_framework.base.BaseActivity;
import com.example.lib_framework.utils.UserUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Preference key that SharedUtils.getBoolean reads to choose a branch in loadData; both
     * branches pick the next screen the same way, from the token alone.
     */
    public static final String START_MAI = "start_mai";
    @Override
    protected void initView() {
        super.initView();
        loadData();

    }

    public void loadData() {
        // The no-argument Handler binds to the calling thread's looper; called from initView, the
        // Runnable runs on the UI thread, where starting an activity is allowed.
        Handler handler = new Handler();
        // Routing is deferred by 1500 ms so the splash layout stays on screen that long.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (SharedUtils.getBoolean(SplashActivity.this, START_MAI)) {
                    // An empty token sends the user to LoginActivity, and any non-empty token
                    // sends them to MainActivity.
                    intent = UserUtils.INSTANCE.getToken().equals("") ? new Intent(SplashActivity.this, LoginActivity.class) : new Intent(SplashActivity.this, MainActivity.class);
                } else {
                    intent = UserUtils.INSTANCE.getToken().equals("") ? new Intent(SplashActivity.this, LoginActivity.class) : new Intent(SplashActivity.this, MainActivity.class);
                }
                startActivity(intent);
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, 1500);
    }

    /**
     * 判断gps定位是否开启
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean checkGpsIsOpen() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    /**
     * 开启设置界面
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openGPSSEtting() {
        if (checkGpsIsOpen()) {
            loadData();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle( "请打开GPS" )
                    .setMessage( "现在去开启" )
                    .setPositiveButton( "确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS );
                            startActivityForResult( intent, 1 );
                            finish();
                        }
                    } )
                    .setCancelable( false )
                    .show();

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
