/*
 * Returns a longitude and latitude pair tagged with where it came from: 1 for the last GPS fix, 2
 * for the last network fix, 3 for the fixed fallback fields. If AppUtils reports GPS as off, it
 * shows a dialog offering location settings and answers at once from the network path. Without
 * fine or coarse permission it returns the fallback. requestSingleUpdate with a listener that does
 * nothing only asks for a fresh fix; the value returned is always the last known location read
 * right after, so a new fix can only show up on a later call.
 */
package com.galnelor.fnc.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.galnelor.fnc.R;

public class LocationUtils {

    /**
     * Shared instance handed out by getInstance; the constructor is public, so other instances can
     * still be created.
     */
    static LocationUtils sLocationUtils;

    public LocationUtils() {
    }

    public static LocationUtils getInstance() {
        // Created on the first call and then reused, so the longitude and latitude fields set on
        // it are shared by all callers.
        if (sLocationUtils == null) {
            sLocationUtils = new LocationUtils();
        }
        return sLocationUtils;
    }

    /**
     * Fallback coordinates returned with type 3. They are public and mutable, so changing them on
     * the shared instance changes the fallback everywhere.
     */
    public double longitude = 118.805261;
    public double latitude = 32.090719;

    public LngAndLat getLngAndLat(Activity activity) {
        // The dialog does not block: this method returns the network result right away, whatever
        // the user chooses.
        if (!AppUtils.isGpsEnable(activity)) {
            new AlertDialog.Builder(activity).setMessage("建议您打开定位服务，以便更好的体验。")
                    .setNegativeButton(R.string.cancel, null).setPositiveButton("去开启", (dialog, which) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The request code lets the calling activity recognise the return from settings in
                // onActivityResult.
                activity.startActivityForResult(intent, 65284);
            }).show();
            return getLngAndLatWithNetwork(activity);
        }
        LocationManager locMgr = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locMgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            // Only when both fine and coarse permission are missing does it give the fallback;
            // either one alone lets the code go on.
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return getDefaultLngAndLat();
            }
            Location loc = locMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (loc != null) {
                return getLngAndLat(loc, 1);
            } else {
                // No GPS fix is cached, so this asks the network provider for a fix and then reads
                // its last known value straight away; that may still be null, which gives the
                // fallback.
                locMgr.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
                loc = locMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                return getLngAndLat(loc, 2);
            }
        } else {
            locMgr.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
            Location loc = locMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            return getLngAndLat(loc, 2);
        }
    }

    /**
     * Network-only path, also used when the dialog branch above returns early; it needs no GPS
     * check.
     */
    public LngAndLat getLngAndLatWithNetwork(Context context) {
        LocationManager locMgr = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return getDefaultLngAndLat();
        }
        locMgr.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
        Location loc = locMgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        return getLngAndLat(loc, 2);
    }

    private LngAndLat getLngAndLat(Location loc, int type) {
        // A null location, such as no cached fix yet, gives the type 3 fallback instead of null,
        // so callers always get a value.
        if (loc != null) {
            LogUtils.d("获取定位结果：" + loc.getLongitude() + "_" + loc.getLatitude() + "_" + type);
            return new LngAndLat(loc.getLongitude(), loc.getLatitude(), type);
        } else {
            return getDefaultLngAndLat();
        }
    }

    private LngAndLat getDefaultLngAndLat() {
        return new LngAndLat(longitude, latitude, 3);
    }


    /**
     * Ignores the update. It only gives requestSingleUpdate a listener to register.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
        }


        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Inner non-static class, so each instance keeps a reference to the LocationUtils that made
     * it; type holds 1, 2 or 3 as set by the methods above.
     */
    public class LngAndLat {
        private double longitude;
        private double latitude;
        private int type;

        /**
         * Leaves both coordinates and the type at zero.
         */
        public LngAndLat() {
        }

        public LngAndLat(double longitude, double latitude, int type) {
            this.longitude = longitude;
            this.latitude = latitude;
            this.type = type;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        @Override
        public String toString() {
            return "LngAndLat{" +
                    "longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", type=" + type +
                    '}';
        }
    }
}
