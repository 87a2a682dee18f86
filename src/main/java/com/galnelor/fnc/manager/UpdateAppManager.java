/*
 * showUpdateDialog shows the offer and hands the positive button to UpdateClickListener.
 * startDownLoadService runs the download on a background thread and posts the install or a failure
 * toast back through the app handler. The static sDownloading flag makes a call that arrives while
 * a download runs return without starting another. Progress events are sent from the download
 * thread, only when the whole-percent value changes.
 */
package com.galnelor.fnc.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.DownStatusEvent;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Offers an app update and downloads the APK, reporting through BaseEvent 65284 with a
 * DownStatusEvent (started, progress, finished, failed), then opens the installer. A forced update
 * ("UnForce" is the only optional kind) keeps its dialog open and closes the app once the
 * installer is opened.
 */
public class UpdateAppManager {

    public static final int EVENT_DOWN_STATUS = 65284;
    /**
     * Volatile, so the reset made on the download thread is seen by the thread that next checks
     * it.
     */
    private static volatile boolean sDownloading;

    public static void showUpdateDialog(Activity activity, Version version) {
        // Any value other than exactly "UnForce", null included, is treated as a forced update.
        boolean optional = TextUtils.equals(version.getIsUpdate(), "UnForce");
        // Not cancelable when forced, so back presses and outside taps cannot close it, and no
        // negative button is added.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage(optional ? "是否下载并安装新版本？" : "请下载并安装新版本后继续使用。")
                .setCancelable(optional)
                .setPositiveButton("立即更新", null);
        if (optional) {
            builder.setNegativeButton("以后再说", null);
        }
        // getButton returns a button only after show, so the listener is attached after this line.
        AlertDialog dialog = builder.show();
        // Replacing the button's own click listener bypasses the dialog's automatic dismiss, so a
        // forced dialog stays open after the tap.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setOnClickListener(new UpdateClickListener(version, activity, version.getIsUpdate(), dialog));
    }

    /**
     * Returns at once if a download is already running; the second caller's url and force are
     * dropped.
     */
    public static void startDownLoadService(Context context, String url, boolean force) {
        if (sDownloading) {
            return;
        }
        sDownloading = true;
        // The application context keeps the calling activity out of the background thread.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            // External cache when available, else internal; the file name is the same each time,
            // so a new download overwrites the last.
            File apk = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "update.apk");
            send(DownStatusEvent.STARTED, 0);
            try {
                download(url, apk);
                send(DownStatusEvent.FINISHED, 100);
                // Posted to the app handler, so install runs on that handler's thread rather than
                // the download thread.
                MyApplication.getMyAppHandler().post(() -> install(app, apk, force));
            } catch (Exception e) {
                // Deletes the partial file so no incomplete APK is left in the cache.
                apk.delete();
                send(DownStatusEvent.FAILED, 0);
                MyApplication.getMyAppHandler().post(() -> ToastUtils.showShort("下载失败，请稍后重试"));
            } finally {
                // Reset in finally, so either outcome allows a new download.
                sDownloading = false;
            }
        }, "update-download").start();
    }

    private static void download(String url, File apk) throws Exception {
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            // Non-2xx answers and missing bodies throw here, and the catch in startDownLoadService
            // then deletes the file and reports FAILED.
            if (!response.isSuccessful() || body == null) {
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; progress then stays 0
            // throughout.
            long total = body.contentLength();
            long done = 0;
            int shown = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Whole percent: 3,145,728 of 10,485,760 bytes gives 30. done*100 is a long,
                    // so large files do not overflow.
                    int progress = total > 0 ? (int) (done * 100 / total) : 0;
                    // Only changes are sent, so at most 101 DOWNLOADING events go out instead of
                    // one per 8 KB read.
                    if (progress != shown) {
                        shown = progress;
                        send(DownStatusEvent.DOWNLOADING, progress);
                    }
                }
            }
        }
    }

    private static void send(int status, int progress) {
        EventBusUtils.sendEvent(new BaseEvent<>(EVENT_DOWN_STATUS, new DownStatusEvent(status, progress)));
    }

    private static void install(Context context, File apk, boolean force) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        // For a forced update, every activity registered with ActivityManager is finished right
        // after the installer is started.
        if (force) {
            ActivityManager.getInstance().finishAllActivity();
        }
    }
}
