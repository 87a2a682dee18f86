/*
 * Rounds the corners of a Glide bitmap, turning the dp radius into pixels once with the system
 * display density. equals, hashCode and the disk cache key all include that pixel radius, so loads
 * with different radii are cached apart and equal radii share entries.
 */
package com.galnelor.fnc.util.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounded corners with a radius given in dp.
 */
public class GlideRadianTransform extends BitmapTransformation {
    private static final String ID = "com.galnelor.fnc.util.transform.GlideRadianTransform";
    private final int mRadiusPx;

    public GlideRadianTransform(float radianDp) {
        // For example, 8 dp at density 3.0 gives 24 px; Resources.getSystem() needs no Context.
        mRadiusPx = Math.round(radianDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // A radius that rounds to 0 or less hands back the input bitmap unchanged.
        return mRadiusPx > 0 ? TransformationUtils.roundedCorners(pool, toTransform, mRadiusPx) : toTransform;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRadianTransform && ((GlideRadianTransform) o).mRadiusPx == mRadiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + mRadiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so a 24 px result is never served for a 12 px request.
        messageDigest.update((ID + mRadiusPx).getBytes(CHARSET));
    }
}
