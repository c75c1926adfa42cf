/*
 * Wraps the platform location service and geocoder around one Activity. isOpen and getGPSConfi
 * fill the shared locationManager field, which getLocationManager and deleteLoction read
 * afterwards. getGPSConfi registers a caller's listener with one provider, and deleteLoction
 * removes that same listener. getAddress is independent: it turns a coordinate into one place
 * string through the Geocoder.
 */
package com.garlazo.trainingbase.scjzzyjsxy.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationUtils {
    /**
     * Stays null until isOpen or getGPSConfi runs, so getLocationManager can return null before
     * either call.
     */
    LocationManager locationManager;
    private Activity activity;

    public LocationUtils(Activity activity) {
        this.activity = activity;
    }

    public LocationManager getLocationManager() {
        return locationManager;
    }

    /**
     * 判断GPS是否开启，GPS或者网络定位开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    public boolean isOpen() {
        // Fetches the manager again on every call, so calling isOpen also prepares the manager for
        // the other methods.
        locationManager = ((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        //gps定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        //wifi+基站定位
        boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // True when either provider is enabled, so a device with only network location on also
        // counts as open.
        return gps||netWork;
    }

    /**
     * 通过系统设置小部件切换GPS开关
     */
    public void openGPS(){
        // Builds an explicit broadcast to a component of the system settings package and fires it
        // at once through a PendingIntent with request code 0 and no flags.
        Intent intent = new Intent();
        intent.setClassName("com.android.settings","com.android.settings.widget.SettingsAppWidgetProvide");
        intent.addCategory("android.intent.category.ALTERNATIVE");
        intent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(activity, 0, intent, 0).send();
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent is only printed; the caller gets no sign that the
            // broadcast failed.
            e.printStackTrace();
        }
    }

    /**
     * 优先使用网络定位，否则使用GPS定位，每隔1000ms更新一次，并打印最后已知的经纬度
     */
   public void getGPSConfi(LocationListener locationListener){
       // Reuses a manager already set by isOpen and fetches one only if none exists yet.
       if(locationManager == null){
           locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
       }
       boolean netWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
       Location location =null;

        // The GPS provider is chosen whenever network location is disabled, without checking
        // whether GPS itself is enabled.
        if(netWork){
           //ASK THE LOCATION MANAGER FOR UPDATES
           locationManager.requestLocationUpdates(
                   LocationManager.NETWORK_PROVIDER, 1000L, 0.0f, locationListener);
           // Updates are asked for every 1000 ms with a 0 m minimum distance, so each fix is
           // delivered even when the device stays still; the last known location here is only
           // logged and never returned.
           location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
       }else{
           //ASK THE LOCATION MANAGER FOR UPDATES
           locationManager.requestLocationUpdates(
                   LocationManager.GPS_PROVIDER, 1000L, 0.0f, locationListener);
           location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
       }

       if(location != null){
           LogUtils.vTag("this4","经纬度:"+location.getLatitude()+"--"+location.getLongitude());
       }else{
           LogUtils.vTag("this4","未获取到经纬度数据");
       }
    }

    /**
     * Must get the same listener instance that was passed to getGPSConfi; if no manager was ever
     * created, nothing is registered and nothing is done.
     */
    public void deleteLoction(LocationListener locationListener){
        if(locationManager != null){
            locationManager.removeUpdates(locationListener);
        }
    }


    /**
     * 根据经纬度，获取具体位置
     */
    public String getAddress(double loactionLatitude, double loactionLongtude) {
        List<Address> result;
        String currentPosition = "";
        try {
            // Asks for at most one result; an empty list, a null list or an IOException all leave
            // the empty string as the result.
            Geocoder gc = new Geocoder(activity, Locale.getDefault());
            result = gc.getFromLocation(loactionLatitude, loactionLongtude, 1);
            if (result != null && !result.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                Address address = result.get(0);
                String countryName = address.getCountryName();//获取国家名字
                String countryCode = address.getCountryCode();//国家alpha
                String adminArea = address.getAdminArea();//区域名字-省
                String locality = address.getLocality();//城市名
                String subLocality = address.getSubLocality();//县名
                String featureName = address.getFeatureName();//街道名

                // Province, city, district and feature name are joined with no separator; a missing
                // part is left out.
                for (String part : new String[]{adminArea, locality, subLocality, featureName}) {
                    if (part != null) {
                        sb.append(part);
                    }
                }
                // For example, province "A", city null, district "C" and feature "D" yield "ACD".
                currentPosition = sb.toString();

            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return currentPosition;
    }
}
