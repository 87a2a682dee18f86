/*
 * Static helpers that wrap Glide: each load method builds a RequestOptions with a scale mode, a
 * placeholder and error drawable and a disk cache strategy, then sends the URL into an ImageView.
 * Other helpers clear Glide's disk and memory caches under the thread rules each call needs, and
 * pass trim and pause signals to Glide. The avatar helpers map a sex string to a drawable resource
 * id. getCacheFile computes a key from the URL with Glide's SafeKeyGenerator and looks it up in a
 * DiskLruCache opened on the "image_manager_disk_cache" directory under the app cache dir.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.EmptySignature;
import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.interfaces.OnImageLoadResultListener;
import com.galnelor.fnc.util.transform.GlideRadianTransform;
import com.galnelor.fnc.util.transform.GlideRoundTransform;

import java.io.File;

public class ImageLoadUtils {
    /**
     * Throwing here stops instantiation even through reflection, so the class is used only through
     * its static methods.
     */
    private ImageLoadUtils() {
        throw new Error("Do not need instantiate!");
    }

    /**
     * The same resource id serves as both placeholder and error image; DiskCacheStrategy.ALL keeps
     * both the downloaded data and the center-cropped result on disk.
     */
    public static void loadImage(Context context, String url, ImageView iv, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    public static void loadImageFitCenter(Context context, String url, ImageView iv, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    /**
     * Differs from loadImageFitCenter only in DiskCacheStrategy.DATA, which keeps only the source
     * data on disk, so the fit-center result is rebuilt from it on each disk hit.
     */
    public static void loadImageFitCenter2(Context context, String url, ImageView iv, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(iv);
    }

    /**
     * The res argument is only the placeholder; failures show R.mipmap.img_load_fail. The listener
     * learns the outcome, and loadResultListener must be non-null because both callbacks call it
     * without a check.
     */
    public static void loadImageFitCenter2(Context context, String url, ImageView iv, int res, OnImageLoadResultListener loadResultListener) {
        Glide.with(context)
                .load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        loadResultListener.onLoadImageResult(false);
                        // Returning false lets Glide go on and put the error drawable into iv.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loadResultListener.onLoadImageResult(true);
                        // Returning false lets Glide set the loaded drawable into iv as usual.
                        return false;
                    }
                })
                .apply(new RequestOptions()
                        .fitCenter()
                        .error(R.mipmap.img_load_fail)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.DATA))
                .into(iv);
    }

    public static void loadRadianImage(Context context, String url, ImageView iv, float radian, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRadianTransform(radian))
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    /**
     * 加载圆角图片
     *
     * @param url
     * @param iv
     * @param radius
     * @param res
     */
    public static void loadRoundedCornersImage(Context context, String url, ImageView iv, int radius, int res) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the cropped bitmap
        // and stay visible at the view's edges; radius is in pixels.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(radius))
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    public static void loadRoundImage(Context context, String url, ImageView iv, int res) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new GlideRoundTransform())
                        .error(res)
                        .placeholder(res)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(iv);
    }

    public static void clearImageDiskCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {                    //磁盘缓存不能在主线程清理
                // The thread is started and not joined, so this method returns before the disk
                // cache is actually cleared.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearImageMemoryCache(Context context) {
        try {
            // Called off the main thread, this does nothing and reports nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onTrimMemory(Context context, int level) {
        // Hands the system trim level to Glide so it can shrink its memory caches to match.
        Glide.get(context).onTrimMemory(level);
    }

    public static void pauseAllRequests(Context context) {
        RequestManager req = Glide.with(MyApplication.getApplication());
        // The paused state is read from the application-scoped RequestManager, but the pause is
        // sent to the manager for the given context.
        if (!req.isPaused()) {
            Glide.with(context).pauseAllRequests();
        }
    }

    /**
     * 获取默认用户头像
     *
     * @param sex
     * @return
     */
    public static int getDefaultUserAvatar(String sex) {
        // Matching is exact and case-sensitive, so any other value, such as "man", gets the male
        // image.
        switch (StringUtils.strSafe(sex)) {
            case "Man":
                return R.mipmap.img_user_man;
            case "Woman":
                return R.mipmap.img_user_woman;
            default:
                return R.mipmap.img_user_man;
        }
    }

    /**
     * 获取默认医生头像
     *
     * @param sex
     * @return
     */
    public static int getDefaultDoctorAvatar(String sex) {
        // Unlike getDefaultUserAvatar, a value that matches neither case gets a separate default
        // doctor image rather than the male one.
        switch (StringUtils.strSafe(sex)) {
            case "Man":
                return R.mipmap.img_doctor_m;
            case "Woman":
                return R.mipmap.img_doctor_w;
            default:
                return R.mipmap.img_doctor;
        }
    }

    /**
     * 获取缓存
     *
     * @param url
     */
    public static File getCacheFile(Context context, String url) {
        // The key is built from the URL with an empty signature, so a load made with a custom
        // signature or other options gives a different key and is not found here.
        DataCacheKey dataCacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
        String key = new SafeKeyGenerator().getSafeKey(dataCacheKey);
        DiskLruCache mDiskLruCache = null;
        try {
            // Opens its own DiskLruCache instance on the directory rather than going through the
            // Glide singleton, with one value per entry and Glide's default size limit.
            mDiskLruCache = DiskLruCache.open(new File(context.getCacheDir(), "image_manager_disk_cache"), 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            DiskLruCache.Value value = null;
            value = mDiskLruCache.get(key);
            if (value != null) {
                // Index 0 is the only value slot, because the cache was opened with one value per
                // entry.
                return value.getFile(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including both returns inside try, so the cache handle opened
            // above is always closed.
            if (mDiskLruCache != null) {
                try {
                    mDiskLruCache.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception while opening or reading the cache.
        return null;
    }

    public static boolean isCache(Context context, String url) {
        // Each call opens and closes the disk cache through getCacheFile, so calling this in a
        // loop repeats that file work every time.
        return getCacheFile(context, url) != null;
    }
}
