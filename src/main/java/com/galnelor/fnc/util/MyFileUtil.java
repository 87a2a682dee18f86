package com.galnelor.fnc.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.galnelor.fnc.common.MyApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files of the older screens: where camera photos and the downloaded update go, and the Uris that hand them to
 * other apps.
 */
public class MyFileUtil {

    private static final MyFileUtil instance = new MyFileUtil();

    public static MyFileUtil getInstance() {
        return instance;
    }

    /** A new file, named by the time, for a photo in the app's pictures folder. */
    public File createImgFile() {
        File dir = MyApplication.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
    }

    /** The file of that name for a downloaded update, in the app's cache folder. */
    public File createApkFile(String fileName) {
        Context app = MyApplication.getApplication();
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        return new File(dir, fileName);
    }

    /** The app's FileProvider Uri of the file, which other apps (camera, installer) may be allowed to use. */
    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * The media store's Uri of the picture file; a file not there yet is handed out through the app's FileProvider
     * (from API 29 on the media store refuses entries by file path).
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{path}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(cursor.getLong(0)));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return getUriForFile(context, imageFile);
    }
}
