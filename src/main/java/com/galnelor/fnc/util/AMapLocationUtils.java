/*
 * Wraps the AMap location client as shared static state. init builds one client set up for a
 * single high-accuracy fix. getLocation answers from the last successful fix, or asks the client
 * for a new one. destroy tears it all down. init must run before getLocation; otherwise the caller
 * gets a null location with code -1.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galnelor.fnc.manager.AccountManager;

public class AMapLocationUtils {
    private static final String TAG="TAGAMapLocationUtils";
    private static AMapLocationClient mlocationClient;
    /**
     * Holds the last successful fix. It is written only when the error code was 0, so a cached
     * value always reports 0 back through getLocation.
     */
    public static AMapLocation mLocation;
    public static AMapLocationClientOption mLocationOption;


    public static void init(Context act) {
        if (!AccountManager.getInstance().isAmapSwitch()) {//根据开关 设置是否开启高德地图定位
            return;
        }
        try {
            LogUtils.d(TAG, "init: "+mlocationClient);
            // The client and option are created only when absent, so repeated init calls reuse
            // them and just reapply the same settings. Any exception is printed and swallowed,
            // which can leave the client null.
            if (mlocationClient==null){
                //初始化定位
                mlocationClient = new AMapLocationClient(act);
            }
            if (mLocationOption==null){
                mLocationOption = new AMapLocationClientOption();
            }
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置单次定位
            mLocationOption.setOnceLocation(true);
            mlocationClient.setLocationOption(mLocationOption);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void getLocation(MyLocationListener listener) {
        if (!AccountManager.getInstance().isAmapSwitch()) {//根据开关 设置是否开启高德地图定位
            // With the switch off the listener still gets a callback, with a null location and
            // code 0. Callers must therefore check the location for null, not just the code.
            listener.result(null,0);
        }else{
            if (mLocation==null){
                getCurrentLocation(listener);
            }else{
                listener.result(mLocation,mLocation.getErrorCode());
            }
        }
    }
    private static void getCurrentLocation(MyLocationListener listener) {

        // The client is null when init was skipped, returned early because of the switch, or
        // failed, or when destroy has run since.
        if (mlocationClient==null){
            listener.result(null,-1);
            return;
        }

//启动定位
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                Log.d(TAG, "onLocationChanged: "+aMapLocation);
                if (aMapLocation == null) {
                    //定位失败
                    listener.result(null,-1);
                } else {
                    int errCode = aMapLocation.getErrorCode();
                    if (errCode == 0) {//定位成功
                        LogUtils.e(TAG,"location Sucess,Longitude:" + aMapLocation.getLongitude() + ",Latitude:" + aMapLocation.getLatitude());
                        // Caches the fix so later getLocation calls answer at once without
                        // starting the client again.
                        mLocation=aMapLocation;
                        listener.result(aMapLocation,0);
                    } else {
                        //定位失败
                        listener.result(null,errCode);
                        LogUtils.e(TAG,"location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo()+aMapLocation.getLongitude()+",Latitude:"+aMapLocation.getLatitude());
                    }
                }

            }
        });
    }
    public static void startLocation() {
        if(mlocationClient!=null){
            // Restarts the client without changing the listener or clearing the cached fix.
            mlocationClient.startLocation();
        }
    }
    public static void destroy(){
        LogUtils.d(TAG, "destroy: ");
        if(mlocationClient!=null)mlocationClient.onDestroy();
        // Clearing all three fields makes the next init build a fresh client and option. It also
        // forces the next getLocation to request a new fix.
        mLocationOption=null;
        mLocation=null;
        mlocationClient=null;
    }
    public interface MyLocationListener {
        void result(AMapLocation location,int code);
    }
    public static final int CODE_LOCATION_DISABLE=12;
}
