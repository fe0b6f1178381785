/*
 * Gets a location fix from the AMap SDK and keeps the reported city in the static City field.
 * startLocalService builds a client with the options from getDefaultOption and registers a
 * callback that stores the city or logs the failure. It then starts locating and registers a
 * listener that calls stopLocalService when a location arrives. onLocationChanged reads City back,
 * with a fixed fallback string while nothing has been stored.
 */
package cn.taldemex.pfu.utils;

import android.annotation.SuppressLint;
import android.widget.Toast;

import cn.taldemex.pfu.loader.MainApplication;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.lib_framework.bean.GaoDeMapBean;
import com.example.lib_framework.utils.Loger;

public class LocationUtils {

    /**
     * Static, so stopLocalService can reach the client however it is called; the client is built
     * from MainApplication.getContext(), and the lint warning about a static field that holds a
     * context is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static AMapLocationClient mLocationClient;
    /**
     * Empty until the first successful fix, replaced on each later success, and never cleared by
     * stopLocalService.
     */
    public static String City = "";

    public static LocationUtils getInstance() {
        return LocationHolder.INSTANCE;
    }

    private static class LocationHolder {
        private static final LocationUtils INSTANCE = new LocationUtils();
    }

    private AMapLocationClientOption mLocationOption = null;

    public void startLocalService() {
        //初始化定位
        mLocationClient = new AMapLocationClient(MainApplication.getContext());
        //初始化定位参数
        mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                // Error code 0 is the SDK's success value, and only that case replaces City.
                if (aMapLocation.getErrorCode() == 0) {
                    City = aMapLocation.getCity();
                    GaoDeMapBean map = new GaoDeMapBean(aMapLocation.getCity(), "" + aMapLocation.getLatitude(),
                            "" + aMapLocation.getLongitude());
                } else {
                    // On a failed fix a bean is built from a fixed city string and fixed
                    // coordinates, and the error code, info and detail are logged; City keeps its
                    // previous value.
                    GaoDeMapBean map = new GaoDeMapBean("\u6df1\u5733", "23.134582", "113.255860");
                    Loger.e("\u9ad8\u5fb7\u5b9a\u4f4d", "\u5b9a\u4f4d\u5931\u8d25\n\u9519\u8bef\u7801\uff1a" + aMapLocation.getErrorCode()
                            + "\n" + "\u9519\u8bef\u4fe1\u606f:"
                            + aMapLocation.getErrorInfo()
                            + "\n" + "\u9519\u8bef\u63cf\u8ff0:"
                            + aMapLocation.getLocationDetail());

                }

            } else {
                // A null location only shows a short toast and leaves City as it was.
                Toast.makeText(MainApplication.getContext(),"\u5b9a\u4f4d\u5931\u8d25\uff0cloc is null",Toast.LENGTH_SHORT).show();
            }
        });
        //启动定位
        mLocationClient.startLocation();
        // Registered after startLocation; on a location callback it tears the client down through
        // stopLocalService.
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                stopLocalService();
            }
        });

    }

    public void stopLocalService() {
        // The null check turns a repeated stop, or a stop before any start, into a no-op, and
        // clearing both fields makes the next start build a new client.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
            mLocationClient.stopLocation();
            mLocationClient = null;
            mLocationOption = null;
        }
    }

    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间
        mOption.setInterval(2000);//设置定位间隔
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(false);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so the protocol applies to the SDK as a whole, not just to
        // mOption.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        // This later call overrides the setOnceLocation(false) above, so the client is set for a
        // single fix.
        mOption.setOnceLocation(true);//true 是单次定位 false 是连续定位
        return mOption;
    }

    public interface OnLocationListener
    {
        void locationlistener(GaoDeMapBean map);
    }


    /**
     * Returns a fixed placeholder string while City is still empty; otherwise returns the last
     * city the listener stored.
     */
    public static String onLocationChanged() {
        if (City.equals("")){
            return "\u672a\u77e5";
        }else {
            return City;
        }
    }


}
